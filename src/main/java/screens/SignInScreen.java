package screens;

import app.transition2.AnimationListener;

import common.GameEvents;

import controls.MenuControlsListener;

import e1.i_2;

import e1.m_2;

import game.GameScreen;

import app.menu2.GridType;

import app.menu2.MenuScreenListener;

import loading.LoadingListener;

import app.menu.MenuScreen;

import app.game5.GameMode;

import mode.ModeScreenListener;

import services.PlayServices;

import services.PromptCallback;

import services.SignInCallback;

import storage.SettingsStorage;

import view.MenuView;

public class SignInScreen implements MenuControlsListener {
    public final MenuView view;
    public final GameScreen game;
    public final MenuScreen presenter;
    public final MenuScreenListener eventSink = new MenuScreenListener();
    public final ModeScreenListener modeEventSink = new ModeScreenListener();
    public final m_2 inputMultiplexer;
    public final int animationType;
    /**
     * Runs when the menu show animation finishes. Input stays off until the presenter's inputs are
     * added to the multiplexer.
     */
    public LoadingListener signInCallback = new LoadingListener() {
        @Override
        public void onComplete() {
            view.setInputEnabled(true);
            inputMultiplexer.d(presenter.getPrimaryInput());
            inputMultiplexer.d(presenter.getSecondaryInput());
            view.onShown();
        }

        @Override
        public void onStart() {
            GameEvents.onMenuShown();
        }
    };
    /**
     * Leaving the menu hands over to ResultHandler, which builds the board and then switches
     * screen.
     */
    public final LoadingListener signOutCallback = new ResultHandler(this);

    /**
     * Same completion steps as signInCallback, but for the intro animation.
     */
    public AnimationListener purchaseCallback = new AnimationListener() {
        @Override
        public void onAnimationEnd() {
            view.setInputEnabled(true);
            inputMultiplexer.d(presenter.getPrimaryInput());
            inputMultiplexer.d(presenter.getSecondaryInput());
            view.onShown();
        }

        @Override
        public void onAnimationStart() {
            GameEvents.onMenuShown();
        }
    };

    public SignInScreen(GameScreen game, MenuView view, MenuScreen presenter, int animationType, m_2 inputMultiplexer) {
        i_2.d.b(inputMultiplexer);
        this.animationType = animationType;
        this.game = game;
        this.view = view;
        this.presenter = presenter;
        this.inputMultiplexer = inputMultiplexer;
        // The listener is bound in the constructor, so button presses can arrive before start().
        bindPresenter();
    }

    @Override
    public void onGoogleButtonPressed() {
        System.out.println("onGoogleButtonPressed:::::");
        presenter.getDataStore().logSignIn();
        // Input is re-enabled only in onComplete, so it stays off until sign-in reports
        // completion.
        view.setInputEnabled(false);
        game.world.getServices().getPlayServices().signIn(new SignInCallback() {
            @Override
            public void onComplete() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Even if the sleep is interrupted, input is still re-enabled.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Re-enable input on the application thread
                        i_2.a.j(new Runnable() {
                            @Override
                            public void run() {
                                view.setInputEnabled(true);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    @Override
    public void onPlayPressed() {
        view.setInputEnabled(false);
        GridType gridType = view.getGridType();
        GameMode mode = view.getGameMode();
        SettingsStorage settings = presenter.settingsStorage;
        // The counter is incremented before it is read, so the log includes this game. For
        // example, 4 becomes 5.
        settings.addGamesPlayed(1);
        int playCount = settings.getGamesPlayed();
        presenter.getDataStore().logGame(gridType.getId(), mode.getId(), playCount);
        GameEvents.onPlayPressed();
        PlayServices keyStore = presenter.getResourceLoader().getPlayServices();
        boolean signedIn = keyStore.isSignedIn();
        int servicesShown = settings.getServicesShown();
        // The prompt is shown at most while servicesShown is 0.
        if (keyStore.getStatus() == 4 && !signedIn && servicesShown < 1) {
            keyStore.showPrompt(new PromptCallback() {
                @Override
                public void onAccepted() {
                    // Only accepting counts as shown, so declining lets the prompt appear again on
                    // a later play.
                    settings.addServicesShown(1);
                    view.hide(signOutCallback);
                }

                @Override
                public void onDeclined() {
                    view.hide(signOutCallback);
                }
            });
        } else {
            // Every path hides the menu with the same callback, so loading always starts.
            view.hide(signOutCallback);
        }
    }

    @Override
    public void onPrivacyPolicyPressed() {
        game.getPlatform().getLinks().open("https://policy.example/privacy");
    }

    @Override
    public void onMenuButtonPressed() {
        view.toggleMenu();
    }


    public void start() {
        eventSink.attach(view);
        modeEventSink.attach(view);
        view.prepare();
        // An animationType other than 0 or 1 shows nothing.
        if (animationType == 1) {
            view.show(signInCallback);
        } else if (animationType == 0) {
            view.showIntro(purchaseCallback);
        }
    }

    public final void bindPresenter() {
        presenter.getControlButtonView().setListener(this);
    }
}
