package app.grid

import app.game4.GameScreen
import assets.AssetNames
import n1.k_2
import n1.l_2

class GridView(private val gameRunner: GameScreen, private val params: GridParams) {

    lateinit var sprite: k_2

    /**
     * Must run before draw, because sprite is a lateinit that only this method sets.
     */
    fun layout() {
        val atlas = gameRunner.resources.assetManager
        val atlasName = AssetNames.atlasName
        val regionName = AssetNames.regionName
        val region = atlas.getAtlas(atlasName).B(regionName)
        sprite = region
        val rSprite = sprite
        val rect = params.rectangle
        rSprite.B(rect.f, rect.g, rect.h, rect.i)
        rSprite.E(rect.h / 2f, rect.i / 2f)
    }

    fun draw(spriteBatch: l_2) {
        sprite.k(spriteBatch)
    }
}
