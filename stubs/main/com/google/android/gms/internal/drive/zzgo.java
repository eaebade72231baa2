// Stand-in for com.google.android.gms.internal.drive.zzgo (a Drive internal parcel).
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets; it writes nothing to a parcel and its CREATOR reads nothing.
package com.google.android.gms.internal.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class zzgo implements Parcelable {
    public static final Parcelable.Creator<zzgo> CREATOR = new Parcelable.Creator<zzgo>() {
        @Override
        public zzgo createFromParcel(Parcel parcel) {
            return new zzgo();
        }

        @Override
        public zzgo[] newArray(int size) {
            return new zzgo[size];
        }
    };

    public zzgo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
