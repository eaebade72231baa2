// Stand-in for com.google.android.gms.games.video.VideoConfiguration.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.video;

public class VideoConfiguration {
    public final int qualityLevel;
    public final int captureMode;
    public final boolean cameraEnabled;
    public final boolean micEnabled;
    public final boolean writeStorageEnabled;

    public VideoConfiguration(int qualityLevel, int captureMode, boolean cameraEnabled, boolean micEnabled, boolean writeStorageEnabled) {
        this.qualityLevel = qualityLevel;
        this.captureMode = captureMode;
        this.cameraEnabled = cameraEnabled;
        this.micEnabled = micEnabled;
        this.writeStorageEnabled = writeStorageEnabled;
    }
}
