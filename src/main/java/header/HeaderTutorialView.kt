/*
 * Builds a sprite from the named atlas region, fits it into a fixed rectangle and runs a short
 * grow-and-fade-in on it through a private TweenManager. setText replaces the current sprite and
 * restarts the animation, update advances the animation by the frame time, and draw renders
 * whichever sprite was set last. Before the first setText nothing is drawn.
 */
package header

import app.game4.GameApp
import assets.AssetNames
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenManager
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.math.Rectangle

/**
 * The picture above the tutorial board: the instruction header or the praise for a solved sample,
 * chosen by region name. A new picture pops in. Drawn with the HUD camera (screen pixels).
 */
class HeaderTutorialView(private val gameRunner: GameApp, private val area: Rectangle) {
    private val animations = TweenManager()
    private var sprite: Sprite? = null

    /** Shows the region of that name, as large as fits the header area, keeping its aspect. */
    fun setText(regionName: String) {
        val picture = gameRunner.resources.assets.getAtlas(AssetNames.atlasName).createSprite(regionName)
        // Width is tried first at 85% of the area; if the height that follows overflows 80% of the
        // area, height is capped and width recomputed from the region's ratio. Example: a 1000x200
        // area and a 400x100 region give 850x212.5, which is over 160, so the result is 640x160.
        var width = area.width * 0.85f
        var height = width * picture.regionHeight / picture.regionWidth
        if (height > area.height * 0.8f) {
            height = area.height * 0.8f
            width = height * picture.regionWidth / picture.regionHeight
        }
        picture.setBounds(area.x + (area.width - width) / 2f, area.y + (area.height - height) / 2f, width, height)
        // The origin is at the centre so the scale tween grows the picture about its middle and
        // not from a corner.
        picture.setOrigin(width / 2f, height / 2f)
        picture.setScale(0.8f)
        picture.setAlpha(0f)
        sprite = picture

        // Stops the tweens of the previous picture, so a quick second setText leaves only the new
        // picture animating.
        animations.killAll()
        // Tween types of the sprite accessor: 3 scale, 5 alpha.
        Tween.to(picture, 3, POP_SECONDS).target(1f, 1f).start(animations)
        Tween.to(picture, 5, POP_SECONDS).target(1f).start(animations)
    }

    fun update(delta: Float) {
        animations.update(delta)
    }

    fun draw(batch: SpriteBatch) {
        sprite?.draw(batch)
    }

    companion object {
        const val POP_SECONDS = 0.3f
    }
}
