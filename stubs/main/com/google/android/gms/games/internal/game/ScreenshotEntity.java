// Stand-in for com.google.android.gms.games.internal.game.ScreenshotEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.internal.game;

import android.net.Uri;

public class ScreenshotEntity {
    public final Uri uri;
    public final int width;
    public final int height;

    public ScreenshotEntity(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}
