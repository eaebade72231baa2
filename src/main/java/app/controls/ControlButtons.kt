/*
 * Builds four menu buttons from the menuscreen atlas, draws them, and turns touches into listener
 * callbacks plus a click sound. loadButtons must run before render, update, startPulse or any
 * touch, because the button fields are lateinit, and the listener must be set before the first
 * release lands on a button. Touch down offers the press to the buttons in a fixed order, and
 * touch up releases every button but reports only the first one released. The play button can
 * pulse through a ButtonPulseAnimator that update advances.
 */
package app.controls

import app.game4.GameApp
import app.sprite.Button
import app.sprite.Sprite
import app.sprite.StateSprite
import app.sprite.TouchListener
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.math.Rectangle
import logging.Logger
import audio.SoundPlayer

class ControlButtons(
    private val gameRunner: GameApp,
    private val controlButtonParams: ControlButtonParams
) : TouchListener {

    private val logger = Logger(this)
    /**
     * Stays unset until setControlButtonViewListener is called; onTouchUp reads it as soon as any
     * button reports a release, so a release before that throws.
     */
    private lateinit var controlButtonViewListener: ControlButtonViewListener
    lateinit var playButton: Sprite
    lateinit var leaderboardButton: Button
    lateinit var soundButton: StateSprite
    lateinit var privacyPolicyButton: Sprite
    private val buttonPulseAnimator = ButtonPulseAnimator()

    private fun createPlayButton(atlas: TextureAtlas, rect: Rectangle): Sprite {
        val playButtonTex = atlas.findRegion("playButton")
        return Sprite(rect, playButtonTex, playButtonTex)
    }

    private fun createLeaderboardButton(atlas: TextureAtlas, leaderboardRect: Rectangle) : Button {
        val buttonTexture = atlas.findRegion("leaderboardButton")
        // Both states use the same region.
        val buttonPressTex = atlas.findRegion("leaderboardButton")

        return Button(
            leaderboardRect.x,
            leaderboardRect.y,
            leaderboardRect.width,
            leaderboardRect.height,
            buttonTexture,
            buttonPressTex
        )
    }

    // The first rectangle is where the sprite is drawn, the second one is its touch area
    private fun createPrivacyPolicyButton(atlas: TextureAtlas, rect: Pair<Rectangle, Rectangle>) : Sprite {
        val region  = atlas.findRegion("privacyPolicy")
        val policySprite = Sprite(rect.first, region, region)
        policySprite.setHitBounds(rect.second)
        return policySprite
    }

    private fun createSoundButton(atlas: TextureAtlas, rect: Rectangle) : StateSprite {
        val soundOnRegion  = atlas.findRegion("soundOn")
        val soundOffRegion  = atlas.findRegion("soundOff")

        return StateSprite(rect, soundOnRegion, soundOnRegion, soundOffRegion)
    }

    fun loadButtons() {
        val atlas = gameRunner.resources.assets.getAtlas("menuscreen.atlas")
        playButton = createPlayButton(atlas, controlButtonParams.playRect)
        leaderboardButton = createLeaderboardButton(atlas, controlButtonParams.leaderBoardRect)
        soundButton = createSoundButton(atlas, controlButtonParams.soundRect)
        privacyPolicyButton = createPrivacyPolicyButton(atlas, controlButtonParams.privacyPolicyRect)
    }

    fun render(spriteBatch: SpriteBatch) {
        playButton.draw(spriteBatch)
        leaderboardButton.draw(spriteBatch)
        soundButton.draw(spriteBatch)
        privacyPolicyButton.draw(spriteBatch)
    }

    fun updateSoundButtonState(isGameSoundOn: Boolean) {
        logger.log("soundButtonState: $isGameSoundOn")
        // The flag goes straight to setFlipped, so which texture true selects is decided by
        // StateSprite.
        soundButton.setFlipped(isGameSoundOn)
    }

    fun startPulse() {
        buttonPulseAnimator.pulse(playButton)
    }

    fun stopPulse() {
        buttonPulseAnimator.clear()
    }

    /**
     * Only the leaderboard button and the pulse get frame time here; the other buttons are not
     * advanced.
     */
    fun update(delta: Float) {
        leaderboardButton.update(delta)
        buttonPulseAnimator.update(delta)
    }

    fun setControlButtonViewListener(controlButtonViewListener: ControlButtonViewListener) {
        this.controlButtonViewListener = controlButtonViewListener
    }

    /**
     * The || chain stops at the first button whose onPress returns true, so later buttons never
     * see that press; the order is play, leaderboard, sound, privacy policy.
     */
    override fun onTouchDown(screenX: Int, screenY: Int): Boolean {
        return playButton.onPress(screenX, screenY) ||
            leaderboardButton.onPress(screenX, screenY) ||
            soundButton.onPress(screenX, screenY) ||
            privacyPolicyButton.onPress(screenX, screenY)
    }

    override fun onTouchUp(screenX: Int, screenY: Int): Boolean {

        // All four onRelease calls run before any branching, so every button receives the release
        // instead of stopping at the first hit.
        val playButtonPressed = playButton.onRelease(screenX, screenY)
        val leaderboardButtonPressed = leaderboardButton.onRelease(screenX, screenY)
        val soundButtonPressed = soundButton.onRelease(screenX, screenY)
        val privacyPolicyButtonPressed = privacyPolicyButton.onRelease(screenX, screenY)

        // If several buttons report a release, only the first in this order notifies the listener.
        if (playButtonPressed) {
            controlButtonViewListener.onPlayClicked()
        } else if (leaderboardButtonPressed) {
            controlButtonViewListener.onLeaderBoardClicked()
        } else if (soundButtonPressed) {
            controlButtonViewListener.onSoundClicked()
        } else if (privacyPolicyButtonPressed) {
            controlButtonViewListener.onPrivacyPolicyClicked()
        }
        // The privacy policy button is left out here, so its release still notifies the listener
        // but plays no click and makes onTouchUp return false.
        val isButtonClicked = playButtonPressed || leaderboardButtonPressed || soundButtonPressed

        if (isButtonClicked) {
            SoundPlayer.getInstance()
                .play("buttonClick.ogg")
        }
        return isButtonClicked
    }

}
