// Stand-in for com.google.android.gms.games.multiplayer.ParticipantEntity.
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.games.multiplayer;

public class ParticipantEntity {
    public ParticipantEntity() {
    }

    /** The client version set for unparcelling; none is set here (as in DowngradeableSafeParcel). */
    public static Integer v1() {
        return null;
    }

    /** True when the given client version asks for the safe-parcel layout. */
    public static boolean w1(Integer version) {
        return version != null;
    }

    /** True when the class can be unparcelled in this process (as in DowngradeableSafeParcel). */
    public static boolean x1(String className) {
        return true;
    }
}
