/*
 * Sizes the restart tutorial's text and arrow from the device screen and builds a
 * TutorialController with them. The text rect is computed first, because the arrow is placed
 * between it and the restart button taken from restartView's layout.
 */
package tutorial4

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import app.hud.RestartView
import app.tutorial.rects.ResetArrowRects
import app.constants.GameConstants

class TutorialFactory(private val gameRunner: GameApp, private val restartView: RestartView) {

    fun createTutorial(): TutorialController {

        val screenWidth = gameRunner.viewport.deviceScreenWidth
        val screenHeight = gameRunner.viewport.deviceScreenHeight
        
        val textRect = createTextRect(screenWidth, screenHeight)
        val arrowRect = createArrowRect(screenWidth, screenHeight, textRect)

        val tutorialParams = ResetArrowRects(textRect, arrowRect)

        return TutorialController(tutorialParams, gameRunner)
    }

    
    /**
     * The arrow is centred horizontally and sits midway between the restart button top and
     * textRect.y.
     */
    fun createArrowRect(screenWidth: Float, screenHeight: Float, textRect: Rectangle): Rectangle {
        val arrowSize = 0.3f * screenWidth

        // Only the restart view's layout rect is used here; the controller receives its restart
        // view later, through showRestart.
        val restartButtonRect = restartView.layout.rect
        val restartButtonTop = restartButtonRect.y + restartButtonRect.height
        val textY = textRect.y

        // With textRect.y = 600 and a button top of 400, the midpoint is 600 - 100 = 500, and the
        // arrow's y is 500 - arrowSize/2.
        val arrowY = textY - (textY - restartButtonTop)/2 - arrowSize/2
        val arrowRect = Rectangle(screenWidth/2 - arrowSize/2, arrowY, arrowSize, arrowSize)
        return arrowRect
    }

    fun createTextRect(screenWidth: Float, screenHeight: Float): Rectangle {
        val atlases = gameRunner.resources.assets
        val textRegion = atlases.getAtlas("gamescreen.atlas").findRegion(GameConstants.TEXT_STUCK)
        val textWidth = 0.8f * screenWidth
        val textHeight = textWidth * textRegion.regionHeight/textRegion.regionWidth
        // The text is 80% of the screen width, keeps the region's aspect ratio and is centred at
        // 60% of the screen height. On a 1080x1920 screen with a 400x100 region, it is 864x216 at
        // (108, 1044).
        return Rectangle(screenWidth/2 - textWidth/2, screenHeight*0.6f - textHeight/2, textWidth, textHeight)
    }


}
