// Stand-in for AdMob's com.google.android.gms.ads.VideoController, the type
// app.ads.AdLoader.getVideoController returns. Type only.
package com.google.android.gms.ads;

public final class VideoController {
}
