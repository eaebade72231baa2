// Stand-in for com.google.android.gms.games.PlayerEntity (a player's details).
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets; it writes nothing to a parcel and its CREATOR reads nothing.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcel round trip therefore gives back a blank player, while the Play Games class restores the
 * player's fields.
 */
public class PlayerEntity implements Parcelable {
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
        @Override
        public PlayerEntity createFromParcel(Parcel parcel) {
            return new PlayerEntity();
        }

        @Override
        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };

    public PlayerEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
