/*
 * Holds one atlas sprite for the grid, which layout sizes and centres from a GridParams rectangle.
 * Because sprite is lateinit, layout must run before draw.
 */
package app.grid

import app.game4.GameApp
import assets.AssetNames
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch

class GridView(private val gameRunner: GameApp, private val params: GridParams) {

    lateinit var sprite: Sprite

    fun layout() {
        val atlas = gameRunner.resources.assets
        val atlasName = AssetNames.atlasName
        val regionName = AssetNames.regionName
        sprite = atlas.getAtlas(atlasName).createSprite(regionName)
        val rect = params.rectangle
        sprite.setBounds(rect.x, rect.y, rect.width, rect.height)
        // A centre origin makes any scaling or rotation pivot about the grid's middle.
        sprite.setOrigin(rect.width / 2f, rect.height / 2f)
    }

    fun draw(spriteBatch: SpriteBatch) {
        sprite.draw(spriteBatch)
    }
}
