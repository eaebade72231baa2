/*
 * Sizes the high-score overlay from one centred back panel: a score panel inside it, a title image
 * and a score line placed in that score panel, a crown square near the top, and three button slots
 * from ScreenLayout. createOverlay calls the helpers in dependency order, since the title, the
 * font and the text position all come from the score panel. It then wraps everything in a
 * HighScorePanelLayout for a new HighScoreOverlay with a fresh PointAddedSound.
 */
package quadenix

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import app.highscore.HighScoreOverlay
import app.layout3.ScreenLayout
import com.badlogic.gdx.graphics.g2d.BitmapFont
import session.OverlayFontGenerator
import session.PointAddedSound
import text.TextLine
import ui.gameover.HighScorePanelLayout

/**
 * Overrides centeredRect so the back panel is 60% of the screen wide, or 85% when wide is set, and
 * always 45% of the screen high.
 */
class HighScoreOverlayLayout(private val gameRunner: GameApp, private val overlayFontGenerator: OverlayFontGenerator) :
	ScreenLayout(gameRunner, overlayFontGenerator) {

	override fun centeredRect(screenWidth: Float, screenHeight: Float): Rectangle {
		// For example, on a 1000x2000 screen that is not wide, the panel is 600x900 at (200, 550).
		val width = if (wide) 0.85f * screenWidth else 0.6f * screenWidth
		val height = 0.45f * screenHeight
		return Rectangle(
			screenWidth / 2 - width / 2,
			screenHeight / 2 - height / 2,
			width,
			height,
		)
	}

	fun createOverlay(): HighScoreOverlay {
		val view = gameRunner.viewport

		val backPanel = centeredRect(view.deviceScreenWidth, view.deviceScreenHeight)

		val scoreRect = computeScoreRect(
			backPanel = backPanel,
			screenWidth = view.deviceScreenWidth,
			screenHeight = view.deviceScreenHeight
		)

		// The title, font and text rectangle all derive from scoreRect, so it is computed first.
		val titleRect = computeTitleRect(scoreRect)

		val scoreFont = createScoreFont(scoreRect)
		val scoreTextRect = computeScoreTextRect(scoreRect, scoreFont)

		// margin is inherited from ScreenLayout.
		val padding = backPanel.height / 16
		val secondSlotRect = secondSlot(view.deviceScreenWidth, backPanel, padding, margin)
		val thirdSlotRect = thirdSlot(view.deviceScreenWidth, backPanel, padding, margin)
		val firstSlotRect = firstSlot(view.deviceScreenWidth, backPanel, padding, margin)

		val crownRect = computeCrownRect(backPanel = backPanel)

		val panelLayout = HighScorePanelLayout(
			backPanelRect = backPanel,
			scorePanel = scoreRect,
			textHighScoreRect = titleRect,
			scorePanelFontParams = scoreTextRect,
			restartButtonRect = secondSlotRect,
			leaderBoardButtonRect = thirdSlotRect,
			homeButtonRect = firstSlotRect,
			crownRect = crownRect,
		)

		return HighScoreOverlay(gameRunner, panelLayout, scoreFont, PointAddedSound())
	}

	/**
	 * This is a square 75% of the panel height, centered on the screen rather than the panel. For
	 * the 600x900 panel the size is 675 and y = 550 + 900 - 67.5 - 90 = 1292.5.
	 */
	fun computeCrownRect(backPanel: Rectangle): Rectangle {
		val width = gameRunner.viewport.deviceScreenWidth
		val crownSize = 0.75f * backPanel.height
		val x = width / 2 - crownSize / 2
		// y is the crown's bottom edge, so the square rises above the panel: in the example it
		// reaches 1292.5 + 675 = 1967.5, while the panel top is at 1450.
		val y = backPanel.y + backPanel.height - crownSize * 0.1f - backPanel.height * 0.1f
		return Rectangle(x, y, crownSize, crownSize)
	}

	/**
	 * The 600x900 panel gives 540x630 at (230, 712).
	 */
	fun computeScoreRect(backPanel: Rectangle, screenWidth: Float, screenHeight: Float): Rectangle {
		val scoreWidth = backPanel.width * 0.9f
		// The score panel starts at 18% of the back panel's height and is 70% tall, so its top is
		// at 88%, 12% below the back panel's top.
		val scoreHeight = backPanel.height * 0.7f
		return Rectangle(
			backPanel.x + backPanel.width / 2 - scoreWidth / 2,
			backPanel.y + backPanel.height * 0.18f,
			scoreWidth,
			scoreHeight,
		)
	}

	fun createScoreFont(scorePanelRect: Rectangle): BitmapFont {
		// A 540-wide score panel gives a font size of 183.6.
		val fontSize = scorePanelRect.width * 0.34f
		return overlayFontGenerator.createFont(fontSize)
	}

	fun computeScoreTextRect(scorePanelRect: Rectangle, font: BitmapFont): Rectangle {
		// "20" is only laid out to measure a sample two-digit line. The returned x is the panel's
		// horizontal center, not a left edge.
		val textLine = TextLine.measure(font, "20")
		val x = scorePanelRect.x + scorePanelRect.width / 2
		val y = scorePanelRect.y + scorePanelRect.height * 0.35f
		// The y works out to the 35% line plus half the measured text height. Example: the 540x630
		// panel at y 712 gives 932.5 plus half the height. Width and height are fixed at -1; only
		// x and y are derived.
		return Rectangle(x, y + textLine.height - textLine.height / 2, -1f, -1f)
	}

	/**
	 * The title is centered on the screen horizontally and at 75% of the score panel height
	 * vertically.
	 */
	fun computeTitleRect(scorePanel: Rectangle): Rectangle {
		val width = gameRunner.viewport.deviceScreenWidth
		val region = gameRunner.resources.assets.getAtlas("quadenix.atlas").findRegion("highScoreTextTitle")

		// The height is 17% of the panel, and the width follows the region's width/height ratio.
		val renderHeight = scorePanel.height * 0.17f
		// For the 630-high example panel the title is 107.1 tall before any cap.
		var renderWidth = region.regionWidth * renderHeight / region.regionHeight
		// If that is wider than 95% of the panel, the width is capped and the height is recomputed
		// with the same ratio. For a 540-wide panel the cap is 513.
		if (renderWidth > scorePanel.width * 0.95f) {
			renderWidth = scorePanel.width * 0.95f
			// adjustedHeight keeps the region's ratio at the capped width, so the title ends up
			// shorter than 17% of the panel.
			val adjustedHeight = region.regionHeight * renderWidth / region.regionWidth
			return Rectangle(
				width / 2 - renderWidth / 2,
				scorePanel.y + scorePanel.height * 0.75f - adjustedHeight / 2,
				renderWidth,
				adjustedHeight,
			)
		}

		// Both branches centre the title vertically on the 75% line of the score panel, 712 +
		// 472.5 = 1184.5 in the example.
		return Rectangle(
			width / 2 - renderWidth / 2,
			scorePanel.y + scorePanel.height * 0.75f - renderHeight / 2,
			renderWidth,
			renderHeight,
		)

	}
}
