/*
 * Computes every rectangle of the game-over overlay from the back panel that centeredRect gives
 * for the device screen. Title images are sized from their atlas regions and fonts from the panel
 * heights. createOverlay bundles the rectangles and both fonts into a GameOverOverlayLayout and
 * passes it to a new GameOverOverlay with a fresh PointAddedSound.
 */
package quadenix

import app.game4.GameApp
import app.gameover.GameOverOverlay
import app.layout3.ScreenLayout
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.math.Rectangle
import session.OverlayFontGenerator
import session.PointAddedSound
import text.TextLine
import ui.gameover.GameOverFontParams
import ui.gameover.GameOverOverlayLayout

/**
 * Lays out the game-over overlay on the back panel: the title on top, the score panel with its
 * "SCORE" title over the best-score panel (the two touch, as MenuScene grows them from their shared
 * edge), and below the back panel home, new game and leaderboard in the first, second and third
 * slots. Text positions are the horizontal centre and the top of the text.
 */
class GameOverLayout(private val gameRunner: GameApp, private val overlayFontGenerator: OverlayFontGenerator) :
	ScreenLayout(gameRunner, overlayFontGenerator) {

	fun createOverlay(): GameOverOverlay {
		val view = gameRunner.viewport
		val backPanel = centeredRect(view.deviceScreenWidth, view.deviceScreenHeight)

		// The bottom panel spans 12 to 32% of the back panel's height and the top one 32 to 74%,
		// so they share an edge. Example: a back panel 900 high at y 550 gives a bottom panel at y
		// 658, 180 high, and a top panel at y 838, 378 high.
		val scorePanelBottom = panelRect(backPanel, 0.12f, 0.2f)
		val scorePanelTop = panelRect(backPanel, 0.32f, 0.42f)
		// The title is centred at 87% of the back panel's height, at most 90% of its width and 13%
		// of its height.
		val gameOverRect = titleRect(backPanel.width * 0.9f, backPanel.height * 0.13f,
			backPanel.y + backPanel.height * 0.87f, "textGameOver")
		// The SCORE title is centred at 80% of the top panel's height.
		val textScoreRect = titleRect(scorePanelTop.width * 0.9f, scorePanelTop.height * 0.2f,
			scorePanelTop.y + scorePanelTop.height * 0.8f, "scoreTextTitle")

		// Each font is 40% of its panel's height, 151.2 and 72 for the example panels.
		val topFont = overlayFontGenerator.createFont(scorePanelTop.height * 0.4f)
		val bottomFont = overlayFontGenerator.createFont(scorePanelBottom.height * 0.4f)
		// The score line is centred at 38% of the top panel, below its title; the best score is
		// centred in the bottom panel.
		val fontParams = GameOverFontParams(
			textRect(topFont, scorePanelTop, scorePanelTop.y + scorePanelTop.height * 0.38f),
			textRect(bottomFont, scorePanelBottom, scorePanelBottom.y + scorePanelBottom.height / 2)
		)

		// The button padding is a sixteenth of the back panel's height, 56.25 for a 900-high
		// panel.
		val padding = backPanel.height / 16
		val layout = GameOverOverlayLayout(
			fontParams,
			backPanel,
			scorePanelTop,
			scorePanelBottom,
			textScoreRect,
			gameOverRect,
			secondSlot(view.deviceScreenWidth, backPanel, padding, margin),
			thirdSlot(view.deviceScreenWidth, backPanel, padding, margin),
			firstSlot(view.deviceScreenWidth, backPanel, padding, margin)
		)
		return GameOverOverlay(gameRunner, layout, topFont, bottomFont, PointAddedSound())
	}

	/**
	 * A panel 80% of the back panel wide, centred, from fraction bottom of its height and fraction
	 * height tall.
	 */
	private fun panelRect(backPanel: Rectangle, bottom: Float, height: Float): Rectangle {
		val width = backPanel.width * 0.8f
		return Rectangle(backPanel.x + backPanel.width / 2 - width / 2, backPanel.y + backPanel.height * bottom,
			width, backPanel.height * height)
	}

	/**
	 * A title region at the given height, its width following the region, capped at maxWidth;
	 * centred on the screen and on centreY.
	 */
	private fun titleRect(maxWidth: Float, height: Float, centreY: Float, regionName: String): Rectangle {
		val region = gameRunner.resources.assets.getAtlas("quadenix.atlas").findRegion(regionName)
		var renderHeight = height
		// Height is tried first; if the width it implies exceeds maxWidth, width is capped and
		// height recomputed to keep the ratio. Example: a 400x100 region at height 117 wants to be
		// 468 wide, and with a 300 cap it becomes 300x75.
		var renderWidth = region.regionWidth * renderHeight / region.regionHeight
		if (renderWidth > maxWidth) {
			renderWidth = maxWidth
			renderHeight = region.regionHeight * renderWidth / region.regionWidth
		}
		// x centres the title on the screen, not on the panel.
		return Rectangle(gameRunner.viewport.deviceScreenWidth / 2 - renderWidth / 2, centreY - renderHeight / 2,
			renderWidth, renderHeight)
	}

	/**
	 * The panel's horizontal centre and the top of a line of text centred on centreY.
	 */
	private fun textRect(font: BitmapFont, panel: Rectangle, centreY: Float): Rectangle {
		// The height of a two-digit sample sets the line height; y is the centre plus half that
		// height, which is the top of the text. x is the panel's centre and the width is the whole
		// panel's.
		val textHeight = TextLine.measure(font, "20").height
		return Rectangle(panel.x + panel.width / 2, centreY + textHeight / 2, panel.width, textHeight)
	}
}
