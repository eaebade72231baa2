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
 * Shows the primary button while not holding, and the dpad plus secondary button while holding.
 * The enabled flag starts false, so drawing and press state changes do nothing until
 * setEnabled(true).
 */
public class GameHud implements TouchListener {
    public final Region layout;
    public com.badlogic.gdx.graphics.g2d.Sprite primaryButton;
    public com.badlogic.gdx.graphics.g2d.Sprite secondaryButton;
    public Sprite dpad;
    public ButtonPopUpAnimator panel;
    public boolean holding;
    public ButtonPulseAnimator animator;
    public RestartViewCallback listener;
    public boolean enabled;

    public GameHud(Region layout, GameApp game) {
        this.layout = layout;

        TextureAtlas textureAtlas = game.resources.getTextures().getAtlas("gamescreen.atlas");
        // Both loads must run before reset(), which scales the dpad and stops the panel and
        // animator.
        this.loadDpad(textureAtlas);
        this.loadButtons(textureAtlas);
        this.reset();
    }

    @Override
    public boolean onTouchUp(int x, int y) {
        boolean isRelease = this.dpad.onRelease(x, y);

        // A restart fires only when a hold is active and the release lands on the dpad. The
        // listener may be null.
        if (this.holding && isRelease) {
            if (this.listener != null) {
                this.listener.onRestart();
            }
        }

        // The click sound plays on any dpad release, held or not.
        if (isRelease) {
            SoundPlayer.getInstance().play("buttonClick.ogg");
        }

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

        this.panel = new ButtonPopUpAnimator(region, new PopUpListener() {

            @Override
            public void onPopUpFinished() {

            }
        });

        this.animator = new ButtonPulseAnimator();
    }

    public final void loadDpad(TextureAtlas textureAtlas) {
        Rectangle region = layout.rect;
        GameConstants config = GameConstants.INSTANCE;

        TextureAtlas.AtlasRegion pressedRegion = textureAtlas.findRegion(
                config.getSecondaryRegion());
        TextureAtlas.AtlasRegion normalRegion = textureAtlas.findRegion(
                config.getSecondaryRegion());

        this.dpad = new Sprite(region, normalRegion, pressedRegion);
    }

    public void clearInput() {
        this.panel.stopAnimation();
        this.animator.clear();
    }

    public void reset() {
        this.holding = false;
        this.clearInput();
        this.dpad.setScale(1f, 1f);
    }

    public void release() {
        if (!this.enabled) return;
        this.holding = false;
        this.panel.showPopUp(this.primaryButton);
    }

    public void press() {
        if (!this.enabled) return;
        this.holding = true;
        this.panel.showPopUpWithCallback(this.secondaryButton);
    }

    public void setOpacity(float speed) {
        if (!this.enabled) return;
        this.panel.setSpeed(speed);
        this.animator.update(speed);
    }

    /**
     * Unlike press and release, this ignores the enabled flag.
     */
    public void setShown(boolean isShown) {
        if (isShown) {
            this.animator.pulse(this.dpad);
        } else this.animator.clear();
    }

    public void draw(SpriteBatch spriteBatch) {
        if (!this.enabled) return;
        if (this.holding) {
            this.dpad.draw(spriteBatch);
            this.secondaryButton.draw(spriteBatch);
        } else {
            primaryButton.draw(spriteBatch);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Sprite getDpad() {
        return dpad;
    }

    @Override
    public boolean onTouchDown(int x, int y) {
        return this.dpad.onPress(x, y);
    }

    public Region getLayout() {
        return layout;
    }

    public void setHolding(boolean holding) {
        this.holding = holding;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(RestartViewCallback listener) {
        this.listener = listener;
    }
}
