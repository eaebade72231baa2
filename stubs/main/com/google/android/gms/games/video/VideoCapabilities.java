// Stand-in for com.google.android.gms.games.video.VideoCapabilities.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.video;

public class VideoCapabilities {
    public final boolean cameraSupported;
    public final boolean micSupported;
    public final boolean writeStorageSupported;
    public final boolean[] captureModesSupported;
    public final boolean[] qualityLevelsSupported;

    public VideoCapabilities(boolean cameraSupported, boolean micSupported, boolean writeStorageSupported, boolean[] captureModesSupported, boolean[] qualityLevelsSupported) {
        this.cameraSupported = cameraSupported;
        this.micSupported = micSupported;
        this.writeStorageSupported = writeStorageSupported;
        this.captureModesSupported = captureModesSupported;
        this.qualityLevelsSupported = qualityLevelsSupported;
    }
}
