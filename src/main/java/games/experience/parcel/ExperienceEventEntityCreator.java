/*
 * Rebuilds an ExperienceEventEntity from a Parcel in the safe-parcel format. The object header
 * gives the position where this object's data ends. The loop then reads tagged fields until that
 * position and stores each in a local chosen by its field id. Unknown ids are skipped. A final
 * check confirms the read stopped exactly at the end before the constructor is called. Fields
 * absent from the parcel keep their defaults: null for objects, zero for numbers.
 */
package games.experience.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.internal.experience.ExperienceEventEntity;

public final class ExperienceEventEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is an absolute parcel position, not a length.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long createdTime = 0;
        long xpEarned = 0;
        long currentXp = 0;
        String experienceId = null;
        GameEntity gameEntity = null;
        String title = null;
        String description = null;
        String iconUrl = null;
        Uri uri = null;
        int type = 0;
        int newLevel = 0;
        while (parcel.dataPosition() < end) {
            // Each header packs a field id and a size; the read calls below use it to know how
            // many bytes to consume.
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the value read earlier.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    experienceId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    gameEntity = SafeParcelReader.createParcelable(parcel, header, GameEntity.CREATOR);
                    break;
                case 3:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    iconUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    createdTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    xpEarned = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    currentXp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    newLevel = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping by the header's size keeps the loop aligned on the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads overran or fell short of end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the constructor, while field order in the parcel does not
        // matter.
        return new ExperienceEventEntity(experienceId, gameEntity, title, description, iconUrl, uri, createdTime, xpEarned, currentXp, type, newLevel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots, typed as the entity class.
        return new ExperienceEventEntity[i];
    }
}
