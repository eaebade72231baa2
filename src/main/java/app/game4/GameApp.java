/*
 * Application entry point built on libGDX's Game class. Platform services come in through the
 * constructor, and everything else is built in create. create makes the resource holder, screen
 * scaler and storage, then an AppServices bundle. It configures FreeType and the tween engine and
 * initialises the sound and music singletons from the shared asset manager. Building the first
 * screen is deferred to ScreenInit. Other code reaches shared state through the public fields,
 * such as resources and services.
 */
package app.game4;

import adapters.IntValueAdapter;
import adapters.PointAdapter;
import adapters.RectAdapter;
import adapters.ShapeAdapter;

import app.callbacks.AnalyticsSink;
import app.render.Sprite;
import app.session2.ActivityProvider;
import app.session2.AppServices;
import app.session2.InterstitialAds;
import app.session2.AppVersion;
import app.session2.PlatformUtil;
import app.session3.PlayServices;
import app.throttle.AnimatedCounter;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Game;

import logging.Logger;

import screens.ScreenInit;


import audio.MusicPlayer;
import audio.SoundPlayer;

import storage.ScoreTracker;
import storage.StorageHolder;

/**
 * The constructor only stores collaborators. Resources, storage, services and viewport stay null
 * until create() runs.
 */
public class GameApp extends Game {
    public final ActivityProvider activityProvider;
    public final Logger logger = new Logger(this);
    public AppServices services;
    public final AnalyticsSink analytics;
    public final InterstitialAds interstitial;
    public ResourceHolder resources;
    public final PlatformUtil platformUtil;
    public final PlayServices playServices;
    public StorageHolder storage;
    public final AppVersion appVersion;
    public ScreenScaler viewport;

    public GameApp(AppVersion appVersion, PlayServices playServices, PlatformUtil platformUtil, InterstitialAds interstitial, ActivityProvider activityProvider, AnalyticsSink analytics) {
        this.activityProvider = activityProvider;
        this.appVersion = appVersion;
        this.playServices = playServices;
        this.platformUtil = platformUtil;
        this.interstitial = interstitial;
        this.analytics = analytics;
    }

    /**
     * Relies on create having run and a screen having been set, since it dereferences both the
     * current screen and the resource holder. The screen is disposed first, then assets are
     * cleared and the batch disposed.
     */
    @Override
    public void dispose() {
        logger.log("Disposing... ");
        super.getScreen().dispose();
        resources.getAssets().clear();
        resources.getBatch().dispose();
    }

    @Override
    public void create() {
        // This must come before the sound and music players are initialised, since both take its
        // asset manager.
        this.resources = new ResourceHolder();
        // Sized from the window dimensions reported at startup.
        viewport = new ScreenScaler(Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());

        // Settings must exist before the score tracker reads scores and before sound is enabled
        // below.
        this.storage = new StorageHolder();

        // Combines the Play Services handle with the stored scores; the tracker then goes into
        // AppServices.
        ScoreTracker scoreProvider = new ScoreTracker(playServices,
                storage.getScores());

        this.services = new AppServices(
                appVersion,
                scoreProvider,
                platformUtil,
                interstitial,
                analytics);

        // Caps the texture size FreeType uses for the pages of generated fonts.
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.setMaxTextureSize(2048);

        SoundPlayer.getInstance().init(resources.getAssets());
        MusicPlayer.getInstance().init(resources.getAssets());

        // These tween engine limits are static and apply to every tween in the app: at most 3
        // combined attributes and 8 waypoints per tween.
        Tween.setCombinedAttributesLimit(3);
        Tween.setWaypointsLimit(8);
        // Each accessor tells the tween engine how to read and write values on its class; the
        // three Sprite types here are distinct classes, each with its own accessor.
        Tween.registerAccessor(AnimatedCounter.class, new IntValueAdapter());
        Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new ShapeAdapter());
        Tween.registerAccessor(Sprite.class, new RectAdapter());
        Tween.registerAccessor(app.sprite.Sprite.class, new PointAdapter());

        // One flag switches music and sound together, and it is applied after both players are
        // initialised.
        boolean isEnabled = storage.getSettings().isAudioEnabled();
        MusicPlayer.getInstance().setEnabled(isEnabled);
        SoundPlayer.getInstance().setEnabled(isEnabled);

        // Screen setup is posted, so it runs on the render thread after create has returned and
        // everything above exists.
        Gdx.app.postRunnable(new ScreenInit(this));

        // The Android back key is caught, so the app receives it instead of the system handling
        // it.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * This is null until create() has run.
     */
    public AppServices getServices() {
        return this.services;
    }

}
