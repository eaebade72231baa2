package app.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.ParticipantEntity;

public class ParticipantCreatorBase implements Parcelable.Creator {
    public ParticipantEntity readParticipant(Parcel inParcel) {
        // L gives the end position the loop reads up to, and v is called with it afterwards.
        int validateObjectHeader = v3.a_2.L(inParcel);
        // Every field is skipped; the entity is created empty
        while (inParcel.dataPosition() < validateObjectHeader) {
            int readHeader = v3.a_2.C(inParcel);
            v3.a_2.w(readHeader);
            v3.a_2.K(inParcel, readHeader);
        }
        v3.a_2.v(inParcel, validateObjectHeader);
        return new ParticipantEntity();
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParticipantEntity[size];
    }
}
