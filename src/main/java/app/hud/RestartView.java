/*
 * Restart control of the game HUD. The press method sets holding and pops up the secondary button
 * over the restart pad. The release method clears holding and pops the primary button back up. A
 * touch down and then up on the pad fires RestartViewCallback.onRestart only while holding, and it
 * plays the click sound either way. The pop-up and pulse animators work on the pad and buttons and
 * advance only through update, which draw, press and release join in skipping while disabled.
 */
package app.hud;

import com.badlogic.gdx.math.Rectangle;

import app.game4.GameApp;
import app.sprite.Sprite;
import app.sprite.TouchListener;

import app.controls.ButtonPulseAnimator;

import audio.SoundPlayer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.constants.GameConstants;

import popup.ButtonPopUpAnimator;
import popup.PopUpListener;

/**
 * Shows the primary button while not holding, and the restart pad plus secondary button while holding.
 * The enabled flag starts false, so drawing and press state changes do nothing until
 * setEnabled(true).
 */
public class RestartView implements TouchListener {
    public final Region layout;
    public com.badlogic.gdx.graphics.g2d.Sprite primaryButton;
    public com.badlogic.gdx.graphics.g2d.Sprite secondaryButton;
    public Sprite restartPad;
    public ButtonPopUpAnimator popUpAnimator;
    /**
     * Chooses what draw shows and whether a pad release restarts. press, release, reset and
     * setHolding change it.
     */
    public boolean holding;
    public ButtonPulseAnimator pulseAnimator;
    public RestartViewCallback listener;
    public boolean enabled;

    public RestartView(Region layout, GameApp game) {
        this.layout = layout;

        TextureAtlas textureAtlas = game.resources.getAssets().getAtlas("gamescreen.atlas");
        // Both loads must run before reset(), which scales the restart pad and stops the pop-up and
        // pulse animators.
        this.loadRestartPad(textureAtlas);
        this.loadButtons(textureAtlas);
        this.reset();
    }

    @Override
    public boolean onTouchUp(int x, int y) {
        boolean isRelease = this.restartPad.onRelease(x, y);

        // A restart fires only when a hold is active and the release lands on the restart pad. The
        // listener may be null.
        if (this.holding && isRelease) {
            if (this.listener != null) {
                this.listener.onRestart();
            }
        }

        // The click sound plays on any restart pad release, held or not.
        if (isRelease) {
            SoundPlayer.getInstance().play("buttonClick.ogg");
        }

        // Returns the pad's answer unchanged, whether or not a restart fired.
        return isRelease;
    }

    public final void loadButtons(TextureAtlas textureAtlas) {
        // Both buttons take the region's full bounds. The secondary button starts fully
        // transparent.
        Rectangle region = layout.rect;
        GameConstants config = GameConstants.INSTANCE;

        this.primaryButton = textureAtlas.createSprite(config.getPrimaryRegion());
        this.primaryButton.setBounds(region.x, region.y, region.width, region.height);
        this.secondaryButton = textureAtlas.createSprite(config.getSecondaryRegion());
        this.secondaryButton.setBounds(region.x, region.y, region.width, region.height);
        this.secondaryButton.setAlpha(0f);

        this.popUpAnimator = new ButtonPopUpAnimator(region, new PopUpListener() {

            @Override
            public void onPopUpFinished() {

            }
        });

        this.pulseAnimator = new ButtonPulseAnimator();
    }

    public final void loadRestartPad(TextureAtlas textureAtlas) {
        Rectangle region = layout.rect;
        GameConstants config = GameConstants.INSTANCE;

        TextureAtlas.AtlasRegion pressedRegion = textureAtlas.findRegion(
                config.getSecondaryRegion());
        TextureAtlas.AtlasRegion normalRegion = textureAtlas.findRegion(
                config.getSecondaryRegion());

        // Built from the same region rectangle as both buttons.
        this.restartPad = new Sprite(region, normalRegion, pressedRegion);
    }

    public void clearInput() {
        // Stops any pop-up in progress and clears the pulse.
        this.popUpAnimator.stopAnimation();
        this.pulseAnimator.clear();
    }

    public void reset() {
        // enabled is left untouched here, so a disabled view stays disabled. holding goes false,
        // so the primary button shows next.
        this.holding = false;
        this.clearInput();
        this.restartPad.setScale(1f, 1f);
    }

    public void release() {
        // Does nothing while disabled, so holding keeps its value.
        if (!this.enabled) return;
        this.holding = false;
        this.popUpAnimator.showPopUp(this.primaryButton);
    }

    public void press() {
        if (!this.enabled) return;
        this.holding = true;
        // Only press uses the callback variant of the pop-up.
        this.popUpAnimator.showPopUpWithCallback(this.secondaryButton);
    }

    public void update(float delta) {
        // While disabled the animators do not advance, so a started pop-up or pulse stops where it
        // was.
        if (!this.enabled) return;
        this.popUpAnimator.update(delta);
        this.pulseAnimator.update(delta);
    }

    /**
     * Unlike press and release, this ignores the enabled flag.
     */
    public void setShown(boolean isShown) {
        if (isShown) {
            // This works even while disabled, but the pulse only advances through update, which
            // needs enabled.
            this.pulseAnimator.pulse(this.restartPad);
        } else this.pulseAnimator.clear();
    }

    public void draw(SpriteBatch spriteBatch) {
        if (!this.enabled) return;
        // Holding draws the secondary button over the pad; otherwise the pad is not drawn at all.
        if (this.holding) {
            this.restartPad.draw(spriteBatch);
            this.secondaryButton.draw(spriteBatch);
        } else {
            primaryButton.draw(spriteBatch);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Sprite getRestartPad() {
        return restartPad;
    }

    @Override
    public boolean onTouchDown(int x, int y) {
        // Only the pad decides touch downs; the buttons take no touches.
        return this.restartPad.onPress(x, y);
    }

    public Region getLayout() {
        return layout;
    }

    public void setHolding(boolean holding) {
        // Sets holding directly, without the pop-up animations and without the enabled check that
        // press and release make.
        this.holding = holding;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(RestartViewCallback listener) {
        this.listener = listener;
    }
}
