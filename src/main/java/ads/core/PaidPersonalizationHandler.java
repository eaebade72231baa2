/*
 * Handles a message from an ad web view that turns the paid-v2 personalization setting on or off.
 */
package ads.core;

import ads.services.CoreServices;

import com.google.android.gms.common.internal.Objects;

import java.io.IOException;
import java.util.Map;

public final class PaidPersonalizationHandler implements GmsgHandler {
  @Override
  public final void handle(Object target, Map map) {
    AdWebView adWebView = (AdWebView) target;
    try {
      String enabled = (String) map.get("enabled");
      // Only the exact strings true and false change the setting, and any other or missing value
      // is ignored. Objects.equal is null-safe, so a missing key needs no check.
      if (Objects.equal("true", enabled) || Objects.equal("false", enabled)) {
        PersonalizationSettings
            .getInstance(adWebView.getContext())
            .setPaidV2Enabled(Boolean.parseBoolean(enabled));
      }
    } catch (IOException e) {
      CoreServices.getLogger().logError(e, "DefaultGmsgHandlers.SetPaidv2PersonalizationEnabled");
    }
  }
}
