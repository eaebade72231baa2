// Stand-in for com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import com.google.android.gms.common.data.BitmapTeleporter;

public class SnapshotMetadataChangeEntity {
    public final String description;
    public final Long playedTimeMillis;
    public final BitmapTeleporter coverImageTeleporter;
    public final Uri coverImageUri;
    public final Long progressValue;

    public SnapshotMetadataChangeEntity(String description, Long playedTimeMillis, BitmapTeleporter coverImageTeleporter, Uri coverImageUri, Long progressValue) {
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.coverImageTeleporter = coverImageTeleporter;
        this.coverImageUri = coverImageUri;
        this.progressValue = progressValue;
    }
}
