// Stand-in for com.google.android.gms.games.snapshot.SnapshotEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.snapshot;

/**
 * Not Parcelable here, unlike the Play Games SnapshotEntity.
 */
public class SnapshotEntity {
    public final SnapshotMetadataEntity metadata;
    public final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.metadata = metadata;
        this.contents = contents;
    }
}
