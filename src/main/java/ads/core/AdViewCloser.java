package ads.core;

public final class AdViewCloser implements AdListener {
  public final AdWebView adView;

  public AdViewCloser(AdWebView adView) {
    this.adView = adView;
  }

  @Override
  public final void onClosed() {
    AdWebView adWebView = this.adView;
    // Closing is skipped when the view has no overlay.
    if (adWebView.getOverlay() != null) {
      adWebView.getOverlay().close();
    }
  }
}
