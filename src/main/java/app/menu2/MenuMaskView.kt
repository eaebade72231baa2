/*
 * Builds left and right shadow sprites from the menu screen atlas and draws them over the
 * rectangles in a RectPair. createMasks must run before draw, because draw uses lateinit sprites
 * that only createMasks assigns.
 */
package app.menu2

import app.game4.GameApp
import app.layout5.RectPair

import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch

class MenuMaskView internal constructor(private val gameRunner: GameApp,
                                        private val maskRects: RectPair) {

    private lateinit var leftMask: Sprite
    private lateinit var rightMask: Sprite

    fun createMasks() {
        val menuAtlas = gameRunner.resources.assets.getAtlas("menuscreen.atlas")

        leftMask = menuAtlas.createSprite("shadow_left")
        val left = maskRects.first
        leftMask.setBounds(left.x, left.y, left.width, left.height)

        rightMask = menuAtlas.createSprite("shadow_right")
        val right = maskRects.second
        rightMask.setBounds(right.x, right.y, right.width, right.height)
    }

    /**
     * Left is drawn first, so the right mask covers it wherever the two overlap.
     */
    fun draw(spriteBatch: SpriteBatch) {
        leftMask.draw(spriteBatch)
        rightMask.draw(spriteBatch)
    }
}
