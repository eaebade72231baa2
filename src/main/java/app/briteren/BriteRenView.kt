package app.briteren

import a2.Rectangle

import app.game4.GameScreen

import m1.Camera

import n1.ParticleEffect
import n1.Sprite
import n1.SpriteBatch

import n7.GameConstants

/**
 * All assets load in init, so construction builds four star sprites and two particle effects.
 */
class BriteRenView internal constructor(val gameRunner: GameScreen,
                                                  private val briteRenViewParams: BriteRenViewParams) {

    private lateinit var leftStar: Sprite
    private lateinit var rightStar: Sprite
    private lateinit var redLeftStar: Sprite
    private lateinit var redRightStar: Sprite

    private lateinit var leftParticleEffect: ParticleEffect
    private lateinit var rightParticleEffect: ParticleEffect
    private var starsActive: Boolean = false
    private var redMode: Boolean = false

    private val briteRenAnimation = BriteRenAnimation()

    init {
        init()
    }

    private fun init() {
        createLeftEffects()
        createRightEffects()
    }

    private fun createLeftEffects() {
        val leftRect = briteRenViewParams.leftRectangle
        leftStar = createStar(GameConstants.starName(), leftRect)
        // Normal and red stars share one rectangle, so redMode swaps them in place.
        redLeftStar = createStar(GameConstants.redStarName(), leftRect)
        val leftEffectPos = briteRenViewParams.leftEffectPos

        // Each side gets its own instance from the same asset so it can be placed separately.
        leftParticleEffect = ParticleEffect(gameRunner.resources.assets().particleEffect("bonusViewEffect.p"))
        leftParticleEffect.O(leftEffectPos.f, leftEffectPos.g)
        leftParticleEffect.L(true)
        leftParticleEffect.M(0.2f)
    }

    private fun createRightEffects() {
        val rightRect = briteRenViewParams.rightRectangle
        rightStar = createStar(GameConstants.starName(), rightRect)
        redRightStar = createStar(GameConstants.redStarName(), rightRect)
        val rightEffectPos = briteRenViewParams.rightEffectPos

        rightParticleEffect = ParticleEffect(gameRunner.resources.assets().particleEffect("bonusViewEffect.p"))
        rightParticleEffect.O(rightEffectPos.f, rightEffectPos.g)
        rightParticleEffect.L(true)
        rightParticleEffect.M(0.2f)
    }

    private fun createStar(name: String, leftRect: Rectangle): Sprite {
        val gameAtlas = gameRunner.resources.assets().atlas("gamescreen.atlas")
        val star = gameAtlas.B(name)
        star.B(leftRect.f, leftRect.g, leftRect.h, leftRect.i)
        // pivot in the centre of the star
        star.E(leftRect.h / 2, leftRect.i / 2)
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

        briteRenAnimation.playStarAnimation(leftStar)
        briteRenAnimation.playStarAnimation(rightStar)
        starsActive = true
        leftParticleEffect.P()
        rightParticleEffect.P()
    }

    fun render(sb: SpriteBatch, hudCamera: Camera, gameCamera: Camera) {
        // Effects are drawn after the batch gets the game camera's value, stars after the HUD
        // camera's. Red mode passes neither and uses what the batch last received.
        if (!redMode) {
            sb.N(gameCamera.f)
            leftParticleEffect.n(sb)
            rightParticleEffect.n(sb)
            sb.N(hudCamera.f)
            leftStar.k(sb)
            rightStar.k(sb)
        } else {
            redLeftStar.k(sb)
            redRightStar.k(sb)
        }
    }

    fun update(delta: Float) {
        briteRenAnimation.update(delta)
        // Star tweens always advance; particle effects only after setActive(true).
        if (starsActive) {
            leftParticleEffect.Q(delta)
            rightParticleEffect.Q(delta)
        }
    }

    fun release() {
    }
}
