/*
 * Parcelable creator for ParticipantEntity: readParticipant uses the base class's header-checked
 * read when either safe-parcel check passes, and otherwise returns an empty entity without reading
 * the parcel.
 */
package app.games.multiplayer;

import android.os.Parcel;

import com.google.android.gms.games.multiplayer.ParticipantEntity;

public final class ParticipantCreator extends ParticipantCreatorBase {
    @Override
    public final ParticipantEntity readParticipant(Parcel inParcel) {
        return (ParticipantEntity.usesSafeParcel(ParticipantEntity.getUnparcelClientVersion()) || ParticipantEntity.canUnparcelSafely(ParticipantEntity.class.getCanonicalName())) ? super.readParticipant(inParcel) : new ParticipantEntity();
    }

    @Override
    public final Object createFromParcel(Parcel inParcel) {
        return readParticipant(inParcel);
    }
}
