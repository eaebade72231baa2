/*
 * Handles the menu's control buttons and the animations that show and hide the menu. The
 * constructor routes input to the multiplexer and registers with the presenter's button view;
 * start attaches the grid and mode listeners and plays the show or intro animation, whose end
 * re-enables input and adds the menu's processors. Play disables input, logs the press, may offer
 * a one-time sign-in, then hides the menu with hideListener, which loads the level and swaps
 * screens.
 */
package screens;

import app.transition2.AnimationListener;

import common.GameEvents;

import app.controls.ControlButtonViewListener;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.InputMultiplexer;

import com.google.android.gms.common.api.CommonStatusCodes;

import app.game4.GameApp;

import app.menu2.GridType;

import app.menu2.MenuScreenListener;

import loading.LoadingListener;

import app.menu.MenuScreen;

import app.game5.GameMode;

import mode.ModeScreenListener;

import app.session3.PlayServices;

import app.session3.SignInListener;

import app.session3.SignInCallback;

import storage.SettingsStorage;

import game.screen2.GameController;

public class SignInScreen implements ControlButtonViewListener {
    public final GameController view;
    public final GameApp game;
    public final MenuScreen presenter;
    public final MenuScreenListener gridTypeListener = new MenuScreenListener();
    public final ModeScreenListener modeChangeListener = new ModeScreenListener();
    public final InputMultiplexer inputMultiplexer;
    public final int animationType;
    public LoadingListener showListener = new LoadingListener() {
        @Override
        public void onComplete() {
            view.setInputEnabled(true);
            // Adding the processors only when the animation completes keeps taps and swipes from
            // reaching the menu while it animates in.
            inputMultiplexer.addProcessor(presenter.getMenuInputProcessor());
            inputMultiplexer.addProcessor(presenter.getMenuSwipeAdapter());
            view.onShown();
        }

        @Override
        public void onStart() {
            GameEvents.onMenuShown();
        }
    };
    /**
     * Built with this screen so that, when the hide animation reports, it can read the chosen grid
     * and mode from view and switch through game.
     */
    public final LoadingListener hideListener = new ResultHandler(this);

    /**
     * Same completion steps as showListener, but for the intro animation.
     */
    public AnimationListener introListener = new AnimationListener() {
        @Override
        public void onEnd() {
            view.setInputEnabled(true);
            inputMultiplexer.addProcessor(presenter.getMenuInputProcessor());
            inputMultiplexer.addProcessor(presenter.getMenuSwipeAdapter());
            view.onShown();
        }

        @Override
        public void onStart() {
            GameEvents.onMenuShown();
        }
    };

    public SignInScreen(GameApp game, GameController view, MenuScreen presenter, int animationType, InputMultiplexer inputMultiplexer) {
        // Input goes to the multiplexer first; the menu's own processors join it later, when the
        // show or intro animation ends.
        Gdx.input.setInputProcessor(inputMultiplexer);
        this.animationType = animationType;
        this.game = game;
        this.view = view;
        this.presenter = presenter;
        this.inputMultiplexer = inputMultiplexer;
        bindPresenter();
    }

    @Override
    public void onLeaderBoardClicked() {
        System.out.println("onGoogleButtonPressed:::::");
        presenter.getDataStore().logSignIn();
        // Input stays off while the leaderboard UI is up and is restored by the callback below.
        view.setInputEnabled(false);
        game.getServices().getLeaderBoardHandler().getPlayServices().showAllLeaderboards(new SignInCallback() {
            @Override
            public void onFinished() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The half-second wait before re-enabling input runs on its own
                            // thread, so the callback returns without blocking.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Re-enable input on the application thread
                        Gdx.app.postRunnable(new Runnable() {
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
    public void onPlayClicked() {
        // Input is turned off at once so a second tap cannot start another hide or sign-in.
        view.setInputEnabled(false);
        GridType gridType = view.getGridType();
        GameMode mode = view.getGameMode();
        SettingsStorage settings = presenter.settingsStorage;
        // The count is incremented before it is read, so the logged value includes this press.
        settings.incrementPlayButtonPressedCount(1);
        int playCount = settings.getPlayButtonPressedCount();
        presenter.getDataStore().logGame(gridType.getId(), mode.getMode(), playCount);
        GameEvents.onPlayPressed();
        PlayServices playServices = presenter.getScoreTracker().getPlayServices();
        boolean signedIn = playServices.isSignedIn();
        int servicesShown = settings.getPlayServicesSignInDialogShown();
        // Sign-in is offered only when the services report SIGN_IN_REQUIRED, the player is not
        // signed in, and the prompt count is still below 1.
        if (playServices.getSignInStatus() == CommonStatusCodes.SIGN_IN_REQUIRED && !signedIn && servicesShown < 1) {
            // Accepted or declined, a shown prompt counts, so a later play does not ask again.
            settings.incrementPlayServicesSignInDialogShown(1);
            playServices.signIn(new SignInListener() {
                @Override
                public void onSignedIn() {
                    // Success and failure both continue to the game, so sign-in never blocks play.
                    view.hide(hideListener);
                }

                @Override
                public void onSignInFailed() {
                    view.hide(hideListener);
                }
            });
        } else {
            view.hide(hideListener);
        }
    }

    @Override
    public void onPrivacyPolicyClicked() {
        game.getServices().getPlatformUtil().openUrl("https://policy.example/privacy");
    }

    @Override
    public void onSoundClicked() {
        view.toggleSound();
    }


    public void start() {
        gridTypeListener.attach(view);
        modeChangeListener.attach(view);
        view.refreshSound();
        // animationType 1 plays the normal show animation and 0 the intro; any other value starts
        // neither, so input is not re-enabled here.
        if (animationType == 1) {
            view.show(showListener);
        } else if (animationType == 0) {
            view.showIntro(introListener);
        }
    }

    public final void bindPresenter() {
        // Registers this screen as the target of the play, leaderboard, sound and privacy buttons.
        presenter.getControlButtonView().setControlButtonViewListener(this);
    }
}
