/*
 * On close, closes the web view's overlay if it has one; without an overlay nothing happens.
 */
package ads.core;

public final class AdViewCloser implements AdListener {
  public final AdWebView adView;

  public AdViewCloser(AdWebView adView) {
    this.adView = adView;
  }

  @Override
  public final void onClosed() {
    if (adView.getOverlay() != null) {
      adView.getOverlay().close();
    }
  }
}
