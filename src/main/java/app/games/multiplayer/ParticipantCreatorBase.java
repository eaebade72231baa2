package app.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.multiplayer.ParticipantEntity;

public abstract class ParticipantCreatorBase implements Parcelable.Creator {
    public ParticipantEntity readParticipant(Parcel inParcel) {
        // validateObjectHeader gives the end position the loop reads up to, and ensureAtEnd checks it afterwards.
        int end = SafeParcelReader.validateObjectHeader(inParcel);
        // Every field is skipped; the entity is created empty
        while (inParcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(inParcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(inParcel, header);
        }
        SafeParcelReader.ensureAtEnd(inParcel, end);
        return new ParticipantEntity();
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParticipantEntity[size];
    }
}
