/*
 * Creates GameBadgeEntity objects from a Parcel, reading either a plain fixed-order layout or,
 * through the parent class, the safe-parcel layout.
 */
package app.games;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.games.internal.game.GameBadgeEntity;

public final class CachedBadgeCreator
  extends GameBadgeCreator {

  @Override
  public final GameBadgeEntity parseBadge(Parcel parcel) {
    // When neither check allows safe-parcel reading, four values are read in fixed order: type,
    // name, description, then a uri string, where null gives a null uri.
    if (!GameBadgeEntity.usesSafeParcel(GameBadgeEntity.getUnparcelClientVersion())
      && !GameBadgeEntity.canUnparcelSafely(GameBadgeEntity.class.getCanonicalName())) {
      int type = parcel.readInt();
      String name = parcel.readString();
      String description = parcel.readString();
      String uriStr = parcel.readString();
      Uri iconImageUri = uriStr != null ? Uri.parse(uriStr) : null;
      return new GameBadgeEntity(type, name, description, iconImageUri);
    }
    return super.parseBadge(parcel);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return parseBadge(parcel);
  }
}
