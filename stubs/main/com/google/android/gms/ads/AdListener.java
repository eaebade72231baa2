// Stand-in for AdMob's com.google.android.gms.ads.AdListener, the listener type of
// app.ads.AdLoader.setAdListener. Type only.
package com.google.android.gms.ads;

public abstract class AdListener {
}
