// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls (client options parcel). Type only.
package com.google.android.gms.ads.internal.client;

public class zzfl {
}
