package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

/**
 * Static wrappers around Activity calls for permission requests and starting activities or intent
 * senders for a result.
 */
public class PermissionCompat extends ContextCompat {

	/**
	 * The permission request handler
	 */
	public static PermissionInterceptor requestHandler;

	/**
	 * Requests the given permissions unless the request handler takes over the request.
	 * Before API 23 an activity implementing {@link PermissionResultCallback} receives
	 * the current grant state of each permission.
	 */
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		// When the handler returns true nothing else runs, not even the empty-value check below.
		if(requestHandler == null
			|| !requestHandler.intercept(activity, permissions, requestCode)) {
            for (String permission : permissions) {
                // Any single null or empty entry rejects the whole request before anything is
                // asked. A null array throws NullPointerException here.
                if (TextUtils.isEmpty(permission)) {
                    throw new IllegalArgumentException(
                        "Permission request for permissions " + Arrays.toString(permissions) +
                            " must not contain null or empty values");
                }
            }

            // Activity.requestPermissions exists only from API 23. Before that, an activity not
            // implementing PermissionResultCallback gets no result at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Lets the activity check the request code before the platform call is made.
                if (activity instanceof RequestCodeValidator) {
                    ((RequestCodeValidator) activity).validateRequestCode(requestCode);
                }
                PermissionHelper.requestPermissionsFromActivity(activity, permissions, requestCode);
            } else if (activity instanceof PermissionResultCallback) {
                // Pre-Android 6 behavior of calling the callback with the expected result.
                // Post the result to the (UI thread) handler.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Results are read when the posted task runs, not at call time, so the
                        // callback is always asynchronous even when called on the main thread.
                        // Each entry is the checkPermission result for the permission at the same
                        // index.
                        int[] grantResults = new int[permissions.length];
                        PackageManager packageManager = activity.getPackageManager();
                        String packageName = activity.getPackageName();

                        final int permissionCount = permissions.length;
                        for (int i = 0; i < permissionCount; i++) {
                            grantResults[i] =
                                packageManager.checkPermission(permissions[i], packageName);
                        }

                        ((PermissionResultCallback) activity)
                            .onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                });
            }
        }
	}

	/**
	 * Calls {@code Activity#startActivityForResult(Intent, int, Bundle)} with the given options.
	 */
	public static void startActivityForResult(Activity activity, Intent intent, int requestCode,
									   Bundle options) {
			// The options Bundle is passed through unchanged.
			ActivityHelper.startActivityForResultFromActivity(activity, intent, requestCode, options);
	}

	/**
	 * Calls {@code Activity#startIntentSenderForResult(IntentSender, int, Intent,
	 * int, int, int, Bundle)} with the given options.
	 */
	public static void startIntentSenderForResult(Activity activity, IntentSender intent,
										   int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
										   Bundle options)
		throws IntentSender.SendIntentException {
			ActivityHelper.startIntentSenderForResultFromActivity(activity, intent, requestCode, fillInIntent,
				flagsMask, flagsValues, extraFlags, options);
	}

	/**
	 * Gets the first chance to handle a permission request; returning true means
	 * the request was handled and nothing else is done.
	 */
	public interface PermissionInterceptor {
		/**
		 * Return true when the request has been handled fully, and false to let the normal request
		 * proceed.
		 */
		boolean intercept(Activity activity, String[] permissions, int requestCode);
	}

	/**
	 * Proxy interface for Activities which should receive the permission request result callback.
	 */
	public interface PermissionResultCallback {

		/**
		 * Callback for the result from requesting permissions through
		 * {@link #requestPermissions(Activity, String[], int)} before API 23.
		 */
		void onRequestPermissionsResult(int requestCode, String[] permissions,
										int[] grantResults);
	}

	/**
	 * Interface used to check a request code when a permission request
	 * is delegated to the platform.
	 */
	public interface RequestCodeValidator {

		/**
		 * Called on API 23 or later with the requestCode before the call is delegated to
		 * {@link android.app.Activity#requestPermissions(String[], int)}.
		 *
		 * @param requestCode The requestCode to check.
		 */
		void validateRequestCode(int requestCode);
	}

	/**
	 * Thin forwarders to Activity. The Bundle-taking overloads and finishAffinity exist from API
	 * 16.
	 */
	public static class ActivityHelper {

		public static void startActivityForResultFromActivity(Activity activity,
															  Intent intent, int requestCode, Bundle options) {
			activity.startActivityForResult(intent, requestCode, options);
		}

		public static void startIntentSenderForResultFromActivity(Activity activity,
																  IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
																  int flagsValues, int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
			activity.startIntentSenderForResult(intent, requestCode, fillInIntent,
				flagsMask, flagsValues, extraFlags, options);
		}

		public static void finishAffinity(Activity activity) {
			activity.finishAffinity();
		}
	}

    /**
     * These Activity methods exist from API 23, so callers must check the version first, as
     * requestPermissions does.
     */
    public static class PermissionHelper {
        public static boolean shouldShowRationale(Activity activity,
                                                  String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }

        public static void requestPermissionsFromActivity(Activity activity,
                                                           String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        /**
         * The argument must be a SharedElementCallback.OnSharedElementsReadyListener, otherwise
         * the cast throws ClassCastException.
         */
        public static void notifySharedElementsReady(Object sharedElementCallback) {
            ((SharedElementCallback.OnSharedElementsReadyListener) sharedElementCallback)
                .onSharedElementsReady();
        }
    }
}
