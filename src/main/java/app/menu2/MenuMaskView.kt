package app.menu2

import app.game4.GameScreen
import app.layout5.RectPair

import n1.Sprite
import n1.SpriteBatch

class MenuMaskView internal constructor(private val gameRunner: GameScreen,
                                        private val gridMaskViewParams: RectPair) {

    private lateinit var leftMask: Sprite
    private lateinit var rightMask: Sprite

    /**
     * Must run before draw, or the lateinit masks throw.
     */
    fun createMasks() {
        val menuAtlas = gameRunner.resources.assets().atlas("menuscreen.atlas")

        leftMask = menuAtlas.B("shadow_left")
        // First rectangle of the pair feeds the left mask, second the right.
        val left = gridMaskViewParams.first
        leftMask.B(left.f, left.g, left.h, left.i)

        rightMask = menuAtlas.B("shadow_right")
        val right = gridMaskViewParams.second
        rightMask.B(right.f, right.g, right.h, right.i)
    }

    fun draw(spriteBatch: SpriteBatch) {
        leftMask.k(spriteBatch)
        rightMask.k(spriteBatch)
    }
}
