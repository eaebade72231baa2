// Stand-in for com.google.android.gms.games.internal.experience.ExperienceEventEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.internal.experience;

import android.net.Uri;
import com.google.android.gms.games.GameEntity;

/**
 * Unlike the library class, this stub is not Parcelable and offers no getters, only the public
 * fields its constructor fills.
 */
public class ExperienceEventEntity {
    public final String experienceId;
    public final GameEntity game;
    public final String displayTitle;
    public final String displayDescription;
    public final String iconImageUrl;
    public final Uri iconImageUri;
    public final long createdTimestamp;
    public final long xpEarned;
    public final long currentXp;
    public final int type;
    public final int newLevel;

    public ExperienceEventEntity(String experienceId, GameEntity game, String displayTitle, String displayDescription, String iconImageUrl, Uri iconImageUri, long createdTimestamp, long xpEarned, long currentXp, int type, int newLevel) {
        this.experienceId = experienceId;
        this.game = game;
        this.displayTitle = displayTitle;
        this.displayDescription = displayDescription;
        this.iconImageUrl = iconImageUrl;
        this.iconImageUri = iconImageUri;
        this.createdTimestamp = createdTimestamp;
        this.xpEarned = xpEarned;
        this.currentXp = currentXp;
        this.type = type;
        this.newLevel = newLevel;
    }
}
