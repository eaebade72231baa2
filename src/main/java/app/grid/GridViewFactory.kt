/*
 * Works out the grid sprite's size and position from the scaled layout rectangle and the screen
 * width, then returns a GridView built from those bounds.
 */
package app.grid

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import assets.AssetNames
import app.bounds.GridParams as GridLayoutParams
import kotlin.math.min

class GridViewFactory(private val gameRunner: GameApp, private val gridParams: GridLayoutParams) {

    fun createView(): GridView {
        val width = gameRunner.viewport.deviceScreenWidth
        val assets = gameRunner.resources.assets
        val atlasName = AssetNames.atlasName
        val regionName = AssetNames.regionName
        val region = assets.createSprite(atlasName, regionName)

        val rect = gameRunner.viewport.scaleRect(gridParams.rect)
        val assetHeight = rect.height * 1.2f
        // Width is the smaller of 85% of the screen and 1.2 times the rectangle's height; for
        // example, screen 1000 and height 500 give min(850, 600) = 600.
        val assetWidth = min(width * 0.85f, assetHeight)

        // Keeps the region's aspect ratio at the chosen width
        val height = region.regionHeight * assetWidth / region.regionWidth

        // This local gridParams shadows the constructor property. With width 600, height 400 and
        // screen 1000, x is 200 and y is rect.y / 2 minus 200.
        val gridParams = GridParams(Rectangle(
                gameRunner.viewport.deviceScreenWidth / 2f - assetWidth / 2f,
                rect.y / 2f - height / 2f, assetWidth,
                height))
        return GridView(gameRunner, gridParams)
    }
}
