// Stand-in for com.google.android.gms.games.GameEntity (a game's details).
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets; it writes nothing to a parcel and its CREATOR reads nothing.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

public class GameEntity implements Parcelable {
    public static final Parcelable.Creator<GameEntity> CREATOR = new Parcelable.Creator<GameEntity>() {
        @Override
        public GameEntity createFromParcel(Parcel parcel) {
            return new GameEntity();
        }

        @Override
        public GameEntity[] newArray(int size) {
            return new GameEntity[size];
        }
    };

    public GameEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so the CREATOR yields an entity without the game's details, unlike Play
     * Games.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
