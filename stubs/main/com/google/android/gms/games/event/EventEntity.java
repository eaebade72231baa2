// Stand-in for com.google.android.gms.games.event.EventEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.event;

import android.net.Uri;
import com.google.android.gms.games.PlayerEntity;

/**
 * Not Parcelable, and it has public fields instead of the getters that the Play Games class
 * offers.
 */
public class EventEntity {
    public final String eventId;
    public final String name;
    public final String description;
    public final Uri iconImageUri;
    public final String iconImageUrl;
    public final PlayerEntity player;
    public final long value;
    public final String formattedValue;
    public final boolean visible;

    public EventEntity(String eventId, String name, String description, Uri iconImageUri, String iconImageUrl, PlayerEntity player, long value, String formattedValue, boolean visible) {
        this.eventId = eventId;
        this.name = name;
        this.description = description;
        this.iconImageUri = iconImageUri;
        this.iconImageUrl = iconImageUrl;
        this.player = player;
        this.value = value;
        this.formattedValue = formattedValue;
        this.visible = visible;
    }
}
