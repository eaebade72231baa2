/*
 * Carries out platform requests from shared game code on the given Android activity: opening a URL
 * in an outside browsable app and showing a short toast message.
 */
package app.platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.session2.PlatformUtil;

public class PlatformActions implements PlatformUtil {
  public Activity activity;

  public PlatformActions(Activity activity) {
    this.activity = activity;
  }


  @Override
  public void openUrl(String url) {
    // The URL is opened by a browsable activity; clearing component and
    // selector keeps resolution to intent filters.
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addCategory(Intent.CATEGORY_BROWSABLE);
    intent.setComponent(null);
    intent.setSelector(null);
    activity.startActivity(intent);
  }

  @Override
  public void showToast(String text) {
    // Toasts must be created on the UI thread, so the work is posted there and showToast can be
    // called from any thread.
    activity.runOnUiThread(new Runnable() {
      public void run() {
        try {
          Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

}
