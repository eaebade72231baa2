// Stand-in for com.google.android.gms.drive.Contents (a Drive file's contents).
// Not served by Maven (play-services-games and drive are not taken).
// Holds what its constructor gets; it writes nothing to a parcel and its CREATOR reads nothing.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class Contents implements Parcelable {
    public static final Parcelable.Creator<Contents> CREATOR = new Parcelable.Creator<Contents>() {
        @Override
        public Contents createFromParcel(Parcel parcel) {
            return new Contents();
        }

        @Override
        public Contents[] newArray(int size) {
            return new Contents[size];
        }
    };

    public Contents() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so a parcelled copy comes back empty, unlike the Drive class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
