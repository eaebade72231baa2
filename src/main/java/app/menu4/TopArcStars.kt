/*
 * Draws the two corner star sprites at the rectangles given in TopArcParams. layoutStars() must be
 * called before draw(), since both sprites are lateinit. draw() writes into a batch the caller has
 * already begun.
 */
package app.menu4

import app.game4.GameApp
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureAtlas

class TopArcStars(private val gameRunner: GameApp, private val topArcParams: TopArcParams) {

    private val atlas: TextureAtlas =
        gameRunner.resources.getAssets().getAtlas("menuscreen.atlas")
    private lateinit var leftStars: Sprite
    private lateinit var rightStars: Sprite

    /**
     * Creates fresh sprites on each call, so calling it again replaces the previous ones.
     */
    fun layoutStars(){
        val leftStarRect = topArcParams.leftStarRect
        leftStars = atlas.createSprite("topLeftStars")
        leftStars.setBounds(leftStarRect.x, leftStarRect.y, leftStarRect.width, leftStarRect.height)

        val rightStarRect = topArcParams.rightStarRect
        rightStars = atlas.createSprite("topRightStars")
        rightStars.setBounds(rightStarRect.x, rightStarRect.y, rightStarRect.width, rightStarRect.height)
    }

    fun draw(sb: SpriteBatch){
        leftStars.draw(sb)
        rightStars.draw(sb)
    }

}
