package menu.blocky

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import kotlin.math.min

class BlockyLayout(private val gameRunner: GameApp) {

	/**
	 * All sizes below are in device screen units, read once when this is built.
	 */
	private val screenWidth = gameRunner.viewport.deviceScreenWidth
	private val screenHeight = gameRunner.viewport.deviceScreenHeight

	fun createMenu(): BlockyMenu {
		val leftBlockyRect = computeLeftRect()
		val blockyShadowRect = computeShadowRect(leftBlockyRect)

		val bottomBlockyParams = BottomBlockyParams(
			leftBlockyRect = leftBlockyRect,
			rightBlockyRect = computeRightRect(),
			blockyShadowRect = blockyShadowRect
		)
		return BlockyMenu(gameRunner, bottomBlockyParams)
	}

	/**
	 * The shadow is 20% taller than the left blocky and sits 10% of its own height below the
	 * screen bottom. For example, a blocky height of 100 gives a shadow height of 120 at y = -12.
	 */
	fun computeShadowRect(leftBlocky: Rectangle): Rectangle {
		val height = leftBlocky.height * 1.2f
		return Rectangle(
			0f,
			-0.1f * height,
			screenWidth,
			height
		)
	}

	/**
	 * For example, on a 1000x2000 screen the width is min(300, 400) = 300 and x = -37.5. The
	 * sprite sticks out past the left edge by width / 8 and below the bottom by a fifth of its
	 * height.
	 */
	fun computeLeftRect(): Rectangle {
		// Calculate the hypothetical height if the width is based on screen width
		val hypotheticalHeight = screenHeight * 0.2f

		// Adjust the actual width to be no more than the hypothetical height
		val width = min(screenWidth * 0.3f, hypotheticalHeight)

		val assets = gameRunner.resources.assets

		val leftBlockyRegion = assets.createSprite("menuscreen.atlas", "leftBlocky")

		// Now calculate the height using the adjusted width to maintain aspect ratio
		val height = width * leftBlockyRegion.regionHeight / leftBlockyRegion.regionWidth

		val padding = width / 8

		// Calculate coordinates based on constraints
		val x = -padding
		val y = -height / 5;

		return Rectangle(x, y, width, height)
	}

	/**
	 * This mirrors computeLeftRect with larger factors and a quarter-height drop. On a 1000x2000
	 * screen the width is min(350, 480) = 350 and x = 693.75, so 43.75 hangs past the right edge.
	 */
	fun computeRightRect(): Rectangle {
		// Calculate the hypothetical height if the width is based on screen width
		val hypotheticalHeight = screenHeight * 0.24f

		// Adjust the actual width to be no more than the hypothetical height
		val width = min(screenWidth * 0.35f, hypotheticalHeight)

		val assets = gameRunner.resources.assets
		val rightBlockyRegion = assets.createSprite("menuscreen.atlas", "rightBlocky")

		// Now calculate the height using the adjusted width to maintain aspect ratio
		val height = width * rightBlockyRegion.regionHeight / rightBlockyRegion.regionWidth

		val padding = width / 8
		// Calculate coordinates based on constraints
		val x = screenWidth - width + padding;
		val y = -height / 4f;

		return Rectangle(x, y, width, height)
	}

}
