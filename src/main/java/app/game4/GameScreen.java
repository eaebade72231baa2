package app.game4;

import adapters.IntValueAdapter;
import adapters.PointAdapter;
import adapters.RectAdapter;
import adapters.ShapeAdapter;

import app.callbacks.StringMapCallback;
import app.render.Sprite;
import app.session2.ActivityProvider;
import app.session2.AppServices;
import app.session2.FrameListener;
import app.session2.TextHolder;
import app.session2.TextListener;
import app.session3.SessionCallbacks;
import app.throttle.Throttle;

import registry.AdapterRegistry;

import engine.Assets;
import engine.BaseScreen;

import logging.Logger;

import screens.ScreenInit;

import graphics.Actor;

import audio.MusicPlayer;
import audio.SoundPlayer;

import storage.ScoreTracker;
import storage.StorageHolder;

/**
 * The constructor only stores collaborators. Resources, settings, services and viewport stay null
 * until create() runs.
 */
public class GameScreen extends BaseScreen {
    public final ActivityProvider dataSource;
    public final Logger eventHandler = new Logger(this);
    public AppServices services;
    public final StringMapCallback effects;
    public final FrameListener cache;
    public ResourceHolder resources;
    public final TextListener timer;
    public final SessionCallbacks loader;
    public StorageHolder settings;
    public final TextHolder context;
    public ScreenScaler viewport;

    public GameScreen(TextHolder context, SessionCallbacks loader, TextListener timer, FrameListener cache, ActivityProvider dataSource, StringMapCallback effects) {
        this.dataSource = dataSource;
        this.context = context;
        this.loader = loader;
        this.timer = timer;
        this.cache = cache;
        this.effects = effects;
    }

    @Override
    public void dispose() {
        eventHandler.log("Disposing... ");
        super.getAssets().dispose();
        resources.getTextures().clear();
        resources.getBatch().dispose();
    }

    @Override
    public void create() {
        // This must come before the sound and music players are initialised, since both take its
        // texture manager.
        this.resources = new ResourceHolder();
        viewport = new ScreenScaler(Assets.graphics.getWidth(),
                Assets.graphics.getHeight());

        // Settings must exist before the score tracker reads scores and before sound is enabled
        // below.
        this.settings = new StorageHolder();

        ScoreTracker scoreProvider = new ScoreTracker(loader,
                settings.getScores());

        this.services = new AppServices(
                context,
                scoreProvider,
                timer,
                cache,
                effects);

        com.badlogic.gdx.graphics.g2d.freetype.a_2.K(2048);

        SoundPlayer.getInstance().init(resources.getTextures());
        MusicPlayer.getInstance().init(resources.getTextures());

        AdapterRegistry.setVersion(3);
        AdapterRegistry.setLevel(8);
        AdapterRegistry.register(Throttle.class, new IntValueAdapter());
        AdapterRegistry.register(Actor.class, new ShapeAdapter());
        AdapterRegistry.register(Sprite.class, new RectAdapter());
        AdapterRegistry.register(app.sprite.Sprite.class, new PointAdapter());

        // One flag switches music and sound together, and it is applied after both players are
        // initialised.
        boolean isEnabled = settings.getSettings().isSoundEnabled();
        MusicPlayer.getInstance().setEnabled(isEnabled);
        SoundPlayer.getInstance().setEnabled(isEnabled);

        post(new ScreenInit(this));

        Assets.display.configure(4, true);
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * This is null until create() has run.
     */
    public AppServices getWorld() {
        return this.services;
    }

}
