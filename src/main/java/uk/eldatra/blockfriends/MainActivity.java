/*
 * Android entry point that builds the game's helpers in onCreate and hands them to a GameApp,
 * which the libGDX backend renders inside a full-screen layout. It also ties sign-in and analytics
 * to the activity lifecycle. Activity results go to the sign-in manager, each resume asks it to
 * connect, and each pause logs an event before the base pause runs.
 */
package uk.eldatra.blockfriends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;

import app.ads2.ActivityHolder;
import app.ads2.InterstitialAdManager;
import app.game4.GameApp;
import app.platform.PlatformActions;
import app.session2.AppVersion;
import games.leaderboard.GamesSignInManager;
import logging.Logger;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import app.analytics.Analytics;

/**
 * Entry activity that creates the analytics, platform, ads and sign-in helpers and hosts the game
 * view.
 */
public class MainActivity extends PatchedAndroidApplication {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * All five helpers stay null until onCreate assigns them, and the lifecycle overrides below
     * dereference analytics and signInManager.
     */
    public ActivityHolder activityHolder;
    public InterstitialAdManager interstitialAds;
    public PlatformActions platformActions;
    public Analytics analytics;
    public GamesSignInManager signInManager;

    public void buildUi() {
        RelativeLayout layout = new RelativeLayout(this);

        // requestWindowFeature has to run before setContentView, so the window is set up before
        // the game view is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Accelerometer, compass, gyroscope and wake lock are all switched off for the libGDX
        // backend.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useGyroscope = false;
        config.useWakelock = false;

        final AppVersion appVersion = createAppVersion();
        final GameApp app = new GameApp(appVersion, signInManager, platformActions, interstitialAds, activityHolder, analytics);

        // initializeForView returns the view that renders app with this config, and that view is
        // wrapped in the RelativeLayout before it becomes the content.
        View screen = initializeForView(app, config);

        layout.addView(screen);

        setContentView(layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling, so the sign-in manager sees each result code the
        // activity receives.
        signInManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Analytics is created first because the ad and sign-in managers take it; every
        // helper must exist before buildUi, which passes them to GameApp.
        super.onCreate(savedInstanceState);

        Logger.log(TAG, "onCreate");
        analytics = new Analytics(this);
        analytics.start();

        platformActions = new PlatformActions(this);
        initMobileAds();
        interstitialAds = new InterstitialAdManager(this, analytics);
        activityHolder = new ActivityHolder(this);
        signInManager = new GamesSignInManager(this, analytics);

        buildUi();
        // initialize runs after buildUi, when GameApp already holds signInManager.
        signInManager.initialize();
    }

    @Override
    public void onPause() {
        // The event carries an empty parameter map.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        analytics.trackEvent("APP_MINIMISED", paramMap);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // connect is called on every resume, after the base resume.
        signInManager.connect();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void initMobileAds() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.v("MOBILE_ADS", "MobileAds : onInitializationComplete");
            }
        });

    }

    public final AppVersion createAppVersion() {
        return new AppVersion("2.4.1");
    }

}
