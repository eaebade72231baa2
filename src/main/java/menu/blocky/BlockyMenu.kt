/*
 * Draws a shadow sprite and two figure sprites from the menu screen atlas, placed at the
 * rectangles passed in through BottomBlockyParams. createSprites must run before render, because
 * the sprite fields are lateinit and render reads all three. setBounds stretches each atlas region
 * to fill its rectangle.
 */
package menu.blocky

import app.game4.GameApp
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch

class BlockyMenu(private val gameRunner: GameApp, private val params: BottomBlockyParams) {

	private val atlas = gameRunner.resources.assets.getAtlas("menuscreen.atlas")
	private lateinit var leftBlocky: Sprite
	private lateinit var rightBlocky: Sprite
	private lateinit var blockyShadow: Sprite

	fun createSprites() {
		leftBlocky = atlas.createSprite("leftBlocky")
		val leftBlockyRect = params.leftBlockyRect
		leftBlocky.setBounds(leftBlockyRect.x, leftBlockyRect.y, leftBlockyRect.width, leftBlockyRect.height)

		rightBlocky = atlas.createSprite("rightBlocky")
		val rightBlockyRect = params.rightBlockyRect
		rightBlocky.setBounds(rightBlockyRect.x, rightBlockyRect.y, rightBlockyRect.width, rightBlockyRect.height)

		blockyShadow = atlas.createSprite("bottomShadow")
		val blockyShadowRect = params.blockyShadowRect
		blockyShadow.setBounds(blockyShadowRect.x, blockyShadowRect.y, blockyShadowRect.width, blockyShadowRect.height)
	}

	fun render(sb: SpriteBatch) {
		// The shadow is drawn first so that both figures paint over it.
		blockyShadow.draw(sb)
		leftBlocky.draw(sb)
		rightBlocky.draw(sb)
	}

}
