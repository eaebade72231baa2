// Stand-in for com.google.android.gms.internal.drive.zzga (a Drive internal parcel holding a zzgo).
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets.
package com.google.android.gms.internal.drive;

public class zzga {
    public final zzgo payload;

    public zzga(zzgo payload) {
        this.payload = payload;
    }
}
