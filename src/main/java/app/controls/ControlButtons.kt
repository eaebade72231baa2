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

/**
 * Draws the menu buttons and routes touches to a listener. loadButtons must run before render,
 * update or any touch, because the buttons are lateinit.
 */
class ControlButtons(
    private val gameRunner: GameApp,
    private val controlButtonParams: ControlButtonParams
) : TouchListener {

    private val handler = Logger(this)
    /**
     * Must be set before a release lands on a button, or onTouchUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controlButtonViewListener: ControlButtonViewListener
    lateinit var gameStartButton: Sprite
    lateinit var googleButton: Button
    lateinit var soundButton: StateSprite
    lateinit var privacyPolicyButton: Sprite
    private val buttonPulseAnimator = ButtonPulseAnimator()

    private fun createGameStartButton(atlas: TextureAtlas, rect: Rectangle): Sprite {
        val playButtonTex = atlas.findRegion("playButton")
        return Sprite(rect, playButtonTex, playButtonTex)
    }

    private fun createGoogleButton(atlas: TextureAtlas, googleRect: Rectangle) : Button {
        val buttonTexture = atlas.findRegion("leaderboardButton")
        val buttonPressTex = atlas.findRegion("leaderboardButton")

        return Button(
            googleRect.x,
            googleRect.y,
            googleRect.width,
            googleRect.height,
            buttonTexture,
            buttonPressTex
        )
    }

    // The first rectangle is where the sprite is drawn, the second one is its touch area
    private fun createPrivacyPolicyButton(atlas: TextureAtlas, rect: Pair<Rectangle, Rectangle>) : Sprite {
        val parm  = atlas.findRegion("privacyPolicy")
        val policySprite = Sprite(rect.first, parm, parm)
        policySprite.setHitBounds(rect.second)
        return policySprite
    }

    private fun createSoundButton(atlas: TextureAtlas, rect: Rectangle) : StateSprite {
        val tex1  = atlas.findRegion("soundOn")
        val tex2  = atlas.findRegion("soundOff")

        return StateSprite(rect, tex1, tex1, tex2)
    }

    fun loadButtons() {
        val atlas = gameRunner.resources.textures.getAtlas("menuscreen.atlas")
        gameStartButton = createGameStartButton(atlas, controlButtonParams.playRect)
        googleButton = createGoogleButton(atlas, controlButtonParams.leaderBoardRect)
        soundButton = createSoundButton(atlas, controlButtonParams.soundRect)
        privacyPolicyButton = createPrivacyPolicyButton(atlas, controlButtonParams.privacyPolicyRect)
    }

    fun render(spriteBatch: SpriteBatch) {
        gameStartButton.draw(spriteBatch)
        googleButton.draw(spriteBatch)
        soundButton.draw(spriteBatch)
        privacyPolicyButton.draw(spriteBatch)
    }

    fun updateSoundButtonState(isGameSoundOn: Boolean) {
        handler.log("soundButtonState: $isGameSoundOn")
        soundButton.setFlipped(isGameSoundOn)
    }

    fun startPulse() {
        // Each call adds another endless tween on the play button; stopPulse removes all of them
        // at once.
        buttonPulseAnimator.pulse(gameStartButton)
    }

    fun stopPulse() {
        buttonPulseAnimator.clear()
    }

    /**
     * Only the leaderboard button and the pulse tween advance with time here.
     */
    fun update(delta: Float) {
        googleButton.update(delta)
        buttonPulseAnimator.update(delta)
    }

    fun setControlButtonViewListener(controlButtonViewListener: ControlButtonViewListener) {
        this.controlButtonViewListener = controlButtonViewListener
    }

    override fun onTouchDown(screenX: Int, screenY: Int): Boolean {
        // Short-circuits, so only the first button in this order that accepts the press gets
        // onPress.
        return gameStartButton.onPress(screenX, screenY) ||
            googleButton.onPress(screenX, screenY) ||
            soundButton.onPress(screenX, screenY) ||
            privacyPolicyButton.onPress(screenX, screenY)
    }

    override fun onTouchUp(screenX: Int, screenY: Int): Boolean {

        // All four releases run before dispatch, unlike the short-circuit in onTouchDown, so every
        // button sees the release.
        val gameStartButtonPressed = gameStartButton.onRelease(screenX, screenY)
        val googleButtonPressed = googleButton.onRelease(screenX, screenY)
        val soundButtonPressed = soundButton.onRelease(screenX, screenY)
        val privacyPolicyButtonPressed = privacyPolicyButton.onRelease(screenX, screenY)

        // If several buttons report a release, only the first in this order reaches the listener.
        if (gameStartButtonPressed) {
            controlButtonViewListener.onPlayClicked()
        } else if (googleButtonPressed) {
            controlButtonViewListener.onLeaderBoardClicked()
        } else if (soundButtonPressed) {
            controlButtonViewListener.onSoundClicked()
        } else if (privacyPolicyButtonPressed) {
            controlButtonViewListener.onPrivacyPolicyClicked()
        }
        // The privacy policy button is left out, so its release plays no click and returns false.
        val isButtonClicked = gameStartButtonPressed || googleButtonPressed || soundButtonPressed

        if (isButtonClicked) {
            SoundPlayer.getInstance()
                .play("buttonClick.ogg")
        }
        return isButtonClicked
    }

}
