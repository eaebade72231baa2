// Stand-in for com.google.android.gms.games.internal.game.GameBadgeEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.internal.game;

import android.net.Uri;

public class GameBadgeEntity {
    public final int type;
    public final String title;
    public final String description;
    public final Uri iconImageUri;

    public GameBadgeEntity(int type, String title, String description, Uri iconImageUri) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.iconImageUri = iconImageUri;
    }

    /** The client version set for unparcelling; none is set here (as in DowngradeableSafeParcel). */
    public static Integer getUnparcelClientVersion() {
        return null;
    }

    /** True when the given client version asks for the safe-parcel layout. */
    public static boolean usesSafeParcel(Integer version) {
        return version != null;
    }

    /** True when the class can be unparcelled in this process (as in DowngradeableSafeParcel). */
    public static boolean canUnparcelSafely(String className) {
        return true;
    }
}
