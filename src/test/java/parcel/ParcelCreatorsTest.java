/*
 * Checks the app's parcel creators against the safe-parcel layout, where an object is a header
 * recording its size followed by fields tagged with ids. One test reads an entity written by the
 * library's own writeToParcel. The others build parcels by hand with SafeParcelWriter. They check
 * that fields are matched by id, unknown ids are skipped and reading stops at the object's end. A
 * parcel without the header must be rejected.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.games.internal.game.GameBadgeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.diagnostics.FavaDiagnosticsCreator;
import app.games.CachedBadgeCreator;
import app.games.multiplayer.ParticipantCreator;

/** The parcel creators read objects written in the safe-parcel layout. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    @Test
    public void readsWhatPlayServicesWrote() {
        Parcel parcel = Parcel.obtain();
        new FavaDiagnosticsEntity("reads", 7).writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0);

        FavaDiagnosticsEntity read = (FavaDiagnosticsEntity) new FavaDiagnosticsCreator().createFromParcel(parcel);

        // zab and zac hold the string and the int passed to the constructor.
        assertEquals("reads", read.zab);
        assertEquals(7, read.zac);
        // The read ends exactly at the end of the data, so no written field was left unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void badgeFieldsComeByIdAndUnknownIdsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields are written out of id order, and id 9 is not one the badge reads, so the reader
        // must skip it by its size.
        SafeParcelWriter.writeString(parcel, 3, "first solve", false);
        SafeParcelWriter.writeInt(parcel, 9, 99);
        SafeParcelWriter.writeParcelable(parcel, 4, Uri.parse("https://example.org/badge.png"), 0, false);
        SafeParcelWriter.writeInt(parcel, 1, 2);
        SafeParcelWriter.writeString(parcel, 2, "Solver", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Written after the header is finished, so this int lies outside the object.
        parcel.writeInt(12345);
        parcel.setDataPosition(0);

        GameBadgeEntity badge = (GameBadgeEntity) new CachedBadgeCreator().createFromParcel(parcel);

        assertEquals(2, badge.type);
        assertEquals("Solver", badge.title);
        assertEquals("first solve", badge.description);
        assertEquals("https://example.org/badge.png", badge.iconImageUri.toString());
        // The reader stops at the object's end, so what follows in the parcel is left for the caller.
        assertEquals(12345, parcel.readInt());
    }

    @Test
    public void participantReadConsumesTheWholeObject() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "participant", false);
        SafeParcelWriter.writeLong(parcel, 2, 42L);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        new ParticipantCreator().createFromParcel(parcel);

        // Reading fields 1 and 2 must move the position to the very end of the data.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void aParcelWithoutObjectHeaderIsRejected() {
        Parcel parcel = Parcel.obtain();
        // A plain int and string without the header from beginObjectHeader make the read fail with
        // ParseException.
        parcel.writeInt(3);
        parcel.writeString("not a safe parcel");
        parcel.setDataPosition(0);

        assertThrows(SafeParcelReader.ParseException.class, () -> new FavaDiagnosticsCreator().createFromParcel(parcel));
    }
}
