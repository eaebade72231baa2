/*
 * Loads an HTML ad into a new web view inside a frame layout and returns a future for the result.
 * loadAd sizes and builds the web view, gets an AdResult from loader and wires up its binder and
 * event listener. It then loads the HTML and, when loading finishes, applies any client options
 * from adConfig.
 */
package ads.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ads.client.ClientConfig;
import ads.overlay.LayoutOptions;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.concurrent.Executor;

public final class AdLoaderImpl implements AdLoader {
  public final Context context;
  public final AdLoaderHelper loader;
  public final Executor executor;
  public final AdapterHolder adapter;
  public final AdConfigHolder adConfig;
  public final LayoutFactory layoutFactory;

  public AdLoaderImpl(AdLoaderHelper loader, Context context, Executor executor, AdapterHolder adapter, AdConfigHolder adConfig,
      LayoutFactory layoutFactory) {
    this.context = context;
    this.loader = loader;
    this.executor = executor;
    this.adapter = adapter;
    this.adConfig = adConfig;
    this.layoutFactory = layoutFactory;
  }

  @Override
  public final AdFuture loadAd(AdRequest request, AppInfo info) {
    // The body is chained from an already-finished null future, so all of it runs as a step on
    // executor; its input is ignored.
    return FutureUtils.transformAsync(FutureUtils.immediateFuture(null), input -> {
      zzq adSize = AdSizeUtils.createAdSize(this.context, info.adSizes);
      AdWebView webView = this.adapter.createWebView(adSize, info, request.response.transaction);
      webView.setRequestedSize(info.requestedSize);
      // The custom layout is used only when both the CUSTOM_LAYOUT flag and info.customLayout are
      // true; otherwise layoutFactory supplies the options for AdFrameLayout.
      FrameLayout frameLayout = (Boolean) ClientConfig.getFlags().get(AdFlags.CUSTOM_LAYOUT)
              && info.customLayout
          ? CustomLayoutFactory.createLayout(this.context, (View) webView, info)
          : new AdFrameLayout(this.context, (View) webView, (LayoutOptions) this.layoutFactory.createOptions(info));

      // The client is passed as a supplier, so it is read from the web view when asked for rather
      // than now.
      AdResultParams params = new AdResultParams(frameLayout, webView,
          () -> webView.getAdWebViewClient(), AdSizeUtils.toSizeSpec(adSize));
      AdResult result = this.loader.createAdResult(new AdLoadContext(request, info, null), params);
      result.getViewBinder().bind(webView, false, null);
      result.getEventEmitter().addListener(new WebViewEventListener(webView), ScheduleHolder.CALLBACK_SCHEDULER);
      result.getViewBinder();
      // htmlSpec is read without a null check, so loadAd needs the non-null htmlSpec that
      // isSupported tests for.
      HtmlSpec htmlSpec = info.htmlSpec;
      AdFuture future = HtmlLoader.load(webView, htmlSpec.baseUrl, htmlSpec.html);
      if (info.notifyOnLoad) future.addListener(() -> webView.notifyLoaded(), this.executor);

      // After loading, client options are set only when both adConfig.clientOptions and the web
      // view's client exist.
      future.addListener(() -> {
        webView.finishLoading();
        AdWebViewClient client = webView.getAdWebViewClient();
        zzfl options = this.adConfig.clientOptions;
        if (options != null && client != null) {
          client.setClientOptions(options);
        }
      }, this.executor);

      // The caller's future follows the HTML load future, transformed by an AdLoaderResult holding
      // result.
      return FutureUtils.transform(future, new AdLoaderResult(result), ScheduleHolder.CALLBACK_SCHEDULER);
    }, this.executor);
  }

  @Override
  public final boolean isSupported(AdRequest request, AppInfo info) {
    return info.htmlSpec != null && info.htmlSpec.html != null;
  }
}
