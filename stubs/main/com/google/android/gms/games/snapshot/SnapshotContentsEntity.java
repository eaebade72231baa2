// Stand-in for com.google.android.gms.games.snapshot.SnapshotContentsEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets; it writes nothing to a parcel and its CREATOR reads nothing.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;

public class SnapshotContentsEntity implements Parcelable {
    public static final Parcelable.Creator<SnapshotContentsEntity> CREATOR = new Parcelable.Creator<SnapshotContentsEntity>() {
        @Override
        public SnapshotContentsEntity createFromParcel(Parcel parcel) {
            // The contents always come back null, while the Play Games class reads its Contents
            // back from the parcel.
            return new SnapshotContentsEntity(null);
        }

        @Override
        public SnapshotContentsEntity[] newArray(int size) {
            return new SnapshotContentsEntity[size];
        }
    };
    public final Contents contents;

    public SnapshotContentsEntity(Contents contents) {
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
