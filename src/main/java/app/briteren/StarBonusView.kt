/*
 * Shows two bonus stars beside the board. Each star has a normal sprite, a red sprite and a
 * particle effect, all built from gamescreen.atlas and bonusViewEffect.p. setActive(true) starts
 * the squash tween on the normal stars and launches both effects. update advances the tweens every
 * frame, but the effects only once activated. render draws the effects and stars, switching the
 * batch between the game and HUD cameras. The layout supplies the rectangles and effect positions
 * through StarBonusViewParams.
 */
package app.briteren

import com.badlogic.gdx.math.Rectangle

import app.game4.GameApp

import com.badlogic.gdx.graphics.Camera

import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch

import app.constants.GameConstants

/**
 * All assets load in init, so construction builds four star sprites and two particle effects.
 */
class StarBonusView internal constructor(val gameRunner: GameApp,
                                                  private val starBonusViewParams: StarBonusViewParams) {

    /**
     * All four sprites and both effects are assigned by init during construction, so they are set
     * before any public method can run.
     */
    private lateinit var leftStar: Sprite
    private lateinit var rightStar: Sprite
    private lateinit var redLeftStar: Sprite
    private lateinit var redRightStar: Sprite

    private lateinit var leftParticleEffect: ParticleEffect
    private lateinit var rightParticleEffect: ParticleEffect
    /**
     * Set only by setActive(true) and never cleared in this class, so once true the effects keep
     * updating.
     */
    private var starsActive: Boolean = false
    private var redMode: Boolean = false

    /**
     * One TweenManager drives the tweens of both stars.
     */
    private val starBonusAnimation = StarBonusAnimation()

    init {
        init()
    }

    /**
     * Builds the left side first, then the right. Each side builds both of its star sprites and
     * its effect.
     */
    private fun init() {
        createLeftEffects()
        createRightEffects()
    }

    private fun createLeftEffects() {
        val leftRect = starBonusViewParams.leftRectangle
        leftStar = createStar(GameConstants.starName(), leftRect)
        // Normal and red stars share one rectangle, so redMode swaps them in place.
        redLeftStar = createStar(GameConstants.redStarName(), leftRect)
        val leftEffectPos = starBonusViewParams.leftEffectPos

        // Each side gets its own instance from the same asset so it can be placed separately.
        leftParticleEffect = ParticleEffect(gameRunner.resources.assets.getEffect("bonusViewEffect.p"))
        // The position is set before reset and scaling, so the effect is emitted from this point.
        leftParticleEffect.setPosition(leftEffectPos.x, leftEffectPos.y)
        // reset(true) also restores any earlier scaling, so the scaleEffect below applies to the
        // effect's unscaled size rather than compounding.
        leftParticleEffect.reset(true)
        // Scales the effect's sizes and motion to a fifth, so a 50-unit particle draws at 10.
        leftParticleEffect.scaleEffect(0.2f)
    }

    private fun createRightEffects() {
        val rightRect = starBonusViewParams.rightRectangle
        rightStar = createStar(GameConstants.starName(), rightRect)
        redRightStar = createStar(GameConstants.redStarName(), rightRect)
        val rightEffectPos = starBonusViewParams.rightEffectPos

        // The right side mirrors the left: its own instance from the same asset, placed at the
        // right effect position.
        rightParticleEffect = ParticleEffect(gameRunner.resources.assets.getEffect("bonusViewEffect.p"))
        rightParticleEffect.setPosition(rightEffectPos.x, rightEffectPos.y)
        rightParticleEffect.reset(true)
        rightParticleEffect.scaleEffect(0.2f)
    }

    private fun createStar(name: String, rect: Rectangle): Sprite {
        // The atlas is looked up once per star, four times in total.
        val gameAtlas = gameRunner.resources.assets.getAtlas("gamescreen.atlas")
        val star = gameAtlas.createSprite(name)
        // The bounds come straight from the layout rectangle, so the sprite covers it exactly
        // before any tween scales it.
        star.setBounds(rect.x, rect.y, rect.width, rect.height)
        // pivot in the centre of the star
        star.setOrigin(rect.width / 2, rect.height / 2)
        return star
    }

    /**
     * False is ignored, so stars cannot be switched off here. Each true call starts new star
     * animations on top of running ones.
     */
    fun setActive(flag: Boolean) {
        if (!flag) {
            return
        }

        // Both stars are pushed onto the same manager, so their tweens advance in step.
        starBonusAnimation.playStarAnimation(leftStar)
        starBonusAnimation.playStarAnimation(rightStar)
        starsActive = true
        // Effects start together with the tweens, and update advances them from the next frame on.
        leftParticleEffect.start()
        rightParticleEffect.start()
    }

    fun render(sb: SpriteBatch, hudCamera: Camera, gameCamera: Camera) {
        // Effects are drawn after the batch gets the game camera's value, stars after the HUD
        // camera's. Red mode passes neither and uses what the batch last received.
        if (!redMode) {
            // The layout converted the effect positions to game coordinates, so they need this
            // projection.
            sb.setProjectionMatrix(gameCamera.combined)
            leftParticleEffect.draw(sb)
            rightParticleEffect.draw(sb)
            // The batch is left with the HUD projection after render returns.
            sb.setProjectionMatrix(hudCamera.combined)
            leftStar.draw(sb)
            rightStar.draw(sb)
        } else {
            // Red stars are never tweened in this class, so they draw at their layout bounds.
            redLeftStar.draw(sb)
            redRightStar.draw(sb)
        }
    }

    fun update(delta: Float) {
        // Runs every frame, so tweens started by setActive progress even before the effects are
        // active.
        starBonusAnimation.update(delta)
        // Star tweens always advance; particle effects only after setActive(true).
        if (starsActive) {
            leftParticleEffect.update(delta)
            rightParticleEffect.update(delta)
        }
    }

    fun release() {
    }
}
