/*
 * Computes the screen rectangles for the menu buttons and hands them to a new ControlButtons.
 * Sizes come from the band below the mode-selection mask and from the aspect ratios of the atlas
 * regions. The play button is sized first. The sound and leaderboard buttons sit under its left
 * and right edges, and the privacy policy link is centred below them.
 */
package app.controls

import app.game4.GameApp
import app.modes.ModeSelectionLayout
import com.badlogic.gdx.math.Rectangle
import logging.Logger
import kotlin.math.min

class ControlButtonsFactory(
    private val gameRunner: GameApp,
    private val modeTypeViewParams: ModeSelectionLayout
) {

    private val logger = Logger(this)
    private val screenWidth = gameRunner.viewport.deviceScreenWidth

    fun createControlButtons(): ControlButtons {
        val maskRect = modeTypeViewParams.maskRect
        // The mask's y is treated as the height of the free band beneath it, and every size scales
        // from it.
        val bandHeight = maskRect.y
        val playRect = createPlayRect(bandHeight)
        val btnDeltaY = bandHeight * 0.07f
        val soundRectWidth = playRect.width * 0.4f
        val buttonRegion = gameRunner.resources.assets.getAtlas("menuscreen.atlas").findRegion("leaderboardButton")
        // The sound and leaderboard buttons share one size: 40% of the play width, with the height
        // taken from the leaderboard region's aspect ratio.
        val soundRectHeight = (soundRectWidth * buttonRegion.regionHeight / buttonRegion.regionWidth)
        val soundRect = createSoundRect(playRect, btnDeltaY, soundRectWidth, soundRectHeight)
        val leaderBoardRect = createLeaderBoardRect(playRect, btnDeltaY, soundRectWidth, soundRectHeight)
        val privacyPolicyRects = createPrivacyPolicyRects(leaderBoardRect)
        val controlButtonParams =
            ControlButtonParams(playRect, soundRect, leaderBoardRect, privacyPolicyRects)

        return ControlButtons(gameRunner, controlButtonParams)
    }

    private fun createLeaderBoardRect(
        rect: Rectangle,
        offset: Float,
        w: Float,
        h: Float
    ) : Rectangle {

        // Right-aligned with the play rect and placed h + offset below its bottom edge.
        return Rectangle(
            rect.x + rect.width - w,
            rect.y - h - offset,
            w,
            h
        )
    }

    /**
     * The height starts at 40% of topY and the width follows the region's aspect. If the width
     * exceeds 60% of the screen, it is capped and the height is recomputed. Example: topY 1000,
     * region 200x100 and screen width 1080 give 400x800, which is capped to 648 wide by 324 high.
     * That puts it at x 216 and y 576, so its top sits at 90% of topY.
     */
    private fun createPlayRect(topY: Float): Rectangle {
        val screenWidth =  gameRunner.viewport.deviceScreenWidth
        var computedPlayHeight = 0.4f * topY
        val region = gameRunner.resources.assets.getAtlas("menuscreen.atlas").findRegion("playButton")
        var computedPlayWidth = region.regionWidth * computedPlayHeight / region.regionHeight
        val maxPlayWidth = screenWidth * 0.6f

        if (computedPlayWidth > maxPlayWidth) {
            computedPlayWidth = maxPlayWidth
            computedPlayHeight = region.regionHeight * computedPlayWidth / region.regionWidth
        }
        val viewport =  gameRunner.viewport
        val playCenterX = viewport.deviceScreenWidth / 2f
        return Rectangle(
            playCenterX - computedPlayWidth / 2f,
            topY * 0.9f - computedPlayHeight,
            computedPlayWidth,
            computedPlayHeight
        )
    }

    // Returns the sprite bounds first and the taller touch bounds second
    private fun createPrivacyPolicyRects(leaderboardRect :Rectangle): Pair<Rectangle, Rectangle> {
        val spriteHeight = leaderboardRect.height * 0.2f
        val region = gameRunner.resources.assets.getAtlas("menuscreen.atlas").findRegion("privacyPolicy")
        val spriteWidth = spriteHeight * region.regionWidth / region.regionHeight
        val x = (screenWidth / 2f) - (spriteWidth / 2f)
        val bandHeight = leaderboardRect. y

        // The touch area is 2.1 times the sprite height, but never more than 80% of the space
        // below the leaderboard row. For example, a leaderboard 100 high at y 300 gives a sprite
        // 20 high and a hit box 42 high.
        val hitboxH = min(spriteHeight * 2.1f, bandHeight * 0.8f)

        // Sprite and touch area are both centred on leaderboardRect.y / 2, halfway between the
        // screen bottom and the leaderboard row.
        val y = leaderboardRect. y / 2f - hitboxH / 2f
        val spriteRect =  Rectangle(x,
            leaderboardRect. y / 2f - spriteHeight /2f,
            spriteWidth,
            spriteHeight )

        val privacyPolicyHitRect = Rectangle(
            x,
            y,
            spriteWidth,
            hitboxH
        )
        return Pair(spriteRect, privacyPolicyHitRect)
    }

    private fun createSoundRect(rect: Rectangle, offset: Float, w: Float, h: Float): Rectangle {
        // Left-aligned with the play rect, at the same height as the leaderboard rect.
        return Rectangle(
            rect.x,
            rect.y - h - offset,
            w,
            h
        )
    }
}
