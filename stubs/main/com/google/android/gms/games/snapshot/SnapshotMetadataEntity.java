// Stand-in for com.google.android.gms.games.snapshot.SnapshotMetadataEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets; it writes nothing to a parcel and its CREATOR reads nothing.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import android.net.Uri;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;

public class SnapshotMetadataEntity implements Parcelable {
    public static final Parcelable.Creator<SnapshotMetadataEntity> CREATOR = new Parcelable.Creator<SnapshotMetadataEntity>() {
        @Override
        public SnapshotMetadataEntity createFromParcel(Parcel parcel) {
            // Every field comes back null, zero or false whatever the parcel held, while the Play
            // Games class reads each one back, so a snapshot passed through a Parcel loses its id,
            // title and timestamps.
            return new SnapshotMetadataEntity(null, null, null, null, null, null, null, 0L, 0L, 0f, null, false, 0L, null);
        }

        @Override
        public SnapshotMetadataEntity[] newArray(int size) {
            return new SnapshotMetadataEntity[size];
        }
    };
    public final GameEntity game;
    public final PlayerEntity owner;
    public final String snapshotId;
    public final Uri coverImageUri;
    public final String coverImageUrl;
    public final String title;
    public final String description;
    public final long lastModifiedTimestamp;
    public final long playedTime;
    public final float coverImageAspectRatio;
    public final String uniqueName;
    public final boolean changePending;
    public final long progressValue;
    public final String deviceName;

    public SnapshotMetadataEntity(GameEntity game, PlayerEntity owner, String snapshotId, Uri coverImageUri, String coverImageUrl, String title, String description, long lastModifiedTimestamp, long playedTime, float coverImageAspectRatio, String uniqueName, boolean changePending, long progressValue, String deviceName) {
        this.game = game;
        this.owner = owner;
        this.snapshotId = snapshotId;
        this.coverImageUri = coverImageUri;
        this.coverImageUrl = coverImageUrl;
        this.title = title;
        this.description = description;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.playedTime = playedTime;
        this.coverImageAspectRatio = coverImageAspectRatio;
        this.uniqueName = uniqueName;
        this.changePending = changePending;
        this.progressValue = progressValue;
        this.deviceName = deviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
