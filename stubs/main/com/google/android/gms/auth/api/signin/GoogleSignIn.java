// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth,
// not taken by this build). A local player: the account counts as signed in once the player has
// signed in through the sign-in intent in this install (kept in the app's shared preferences).
// A sign-in result succeeds when the activity result carries data (RESULT_OK), else it fails.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    static final String PREFS = "com.google.android.gms.signin.standin";
    static final String KEY_SIGNED_IN = "signedIn";
    static final Account LOCAL_PLAYER = new Account("player@local", "com.google");

    /** The application context of the last client; the sign-in result is stored through it. */
    static Context context;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        context = activity.getApplicationContext();
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // A fixed local account stands in for the user's real Google account.
        return isSignedIn(context) ? GoogleSignInAccount.fromAccount(LOCAL_PLAYER) : null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        // Any non-null intent counts as a successful sign-in here, while Google Sign-In reads the
        // result the intent carries and may fail.
        if (data != null) {
            setSignedIn(context, true);
            source.setResult(GoogleSignInAccount.fromAccount(LOCAL_PLAYER));
        } else {
            source.setException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return source.getTask();
    }

    static boolean isSignedIn(Context context) {
        return context != null
                && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SIGNED_IN, false);
    }

    static void setSignedIn(Context context, boolean signedIn) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SIGNED_IN, signedIn).commit();
        }
    }
}
