/*
 * Builds the game-over overlay in one pass: build reads each rectangle from GameOverOverlayLayout
 * and turns it into a nine-patch drawer, a text line, a centred sprite or a button, all cut from
 * one texture atlas. Every view is a lateinit property, so reading one before build runs throws
 * UninitializedPropertyAccessException. The last step hands the panels, buttons and title sprites
 * to a MenuScene and calls arrange on it.
 */
package app.gameover

import app.game4.GameApp
import app.render.Sprite as DrawBounds
import app.render.SpriteDrawer
import app.sprite.Sprite as GameButton
import game.menu2.MenuScene
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.Sprite
import text.TextLine
import ui.gameover.GameOverOverlayLayout
import veil.VeilView

/**
 * Builds every overlay view from the quadenix atlas. All properties stay unset until build
 * runs.
 */
class GameOverOverlayBuilder(private val gameRunner: GameApp, private val gameOverOverlayParams: GameOverOverlayLayout,
                             private val gameOverTopPanelFont: BitmapFont, private val gameOverBottomPanelFont: BitmapFont) {

    /**
     * Panel drawers pair an atlas nine-patch with a DrawBounds made from a layout rectangle.
     */
    lateinit var backPanel: SpriteDrawer
    lateinit var scorePanelTop: SpriteDrawer
    lateinit var scorePanelBottom: SpriteDrawer
    lateinit var gameOverTopPanelTextLine: TextLine
    lateinit var gameOverBottomPanelTextLine: TextLine

    /**
     * Plain libGDX sprites, placed directly with setBounds rather than wrapped in a drawer.
     */
    lateinit var gameOver: Sprite
    lateinit var textScore: Sprite

    lateinit var homeButton: GameButton
    lateinit var restartButton: GameButton
    lateinit var leaderBoardButton: GameButton

    lateinit var  veilView: VeilView
    lateinit var gameOverOverlayTween: MenuScene

    fun build() {
        val atlas = gameRunner.resources.assets
                .getAtlas("quadenix.atlas")
        // rect is reused for several elements, so each use takes the value assigned just before
        // it.
        var rect = gameOverOverlayParams.backPanelRect
        backPanel = SpriteDrawer(
                atlas.createPatch("backPanel"), DrawBounds(rect))
        scorePanelTop = SpriteDrawer(
                atlas.createPatch("scorePanel"),
                DrawBounds(gameOverOverlayParams.scorePanelTopRect))
        rect = gameOverOverlayParams.gameOverOverlayFontParams.topTextRect
        gameOverTopPanelTextLine = TextLine(gameOverTopPanelFont, rect.x, rect.y)
        // Both text lines start with empty text, placed at the x and y of their font rectangles.
        gameOverTopPanelTextLine.setText("")
        scorePanelBottom = SpriteDrawer(
                atlas.createPatch("scorePanel"),
                DrawBounds(gameOverOverlayParams.scorePanelBottom))
        rect = gameOverOverlayParams.gameOverOverlayFontParams.bottomTextRect
        gameOverBottomPanelTextLine = TextLine(gameOverBottomPanelFont, rect.x, rect.y)
        gameOverBottomPanelTextLine.setText("")

        rect = gameOverOverlayParams.textScoreRect
        textScore = atlas.createSprite("scoreTextTitle")
        textScore.setBounds(rect.x, rect.y, rect.width, rect.height)
        // A centre origin makes any scale or rotation of the sprite pivot about its middle.
        textScore.setOrigin(rect.width / 2f, rect.height / 2f)

        rect = gameOverOverlayParams.gameOverRect
        gameOver = atlas.createSprite("textGameOver")
        gameOver.setBounds(rect.x, rect.y,
                rect.width, rect.height)
        gameOver.setOrigin(rect.width / 2f, rect.height / 2f)

        rect = gameOverOverlayParams.homeButtonRect
        val restartButtonPressedTexture = atlas.findRegion("finishedRestartButton")
        val homeButtonPressedTexture = atlas.findRegion("finihsedHomeButton")
        homeButton = GameButton(rect, homeButtonPressedTexture,
                homeButtonPressedTexture)
        restartButton = GameButton(gameOverOverlayParams.restartButtonRect,
                restartButtonPressedTexture, restartButtonPressedTexture)
        val leaderBoardButtonTexture = atlas.findRegion("finishedLeaderboardsButton")

        leaderBoardButton = GameButton(gameOverOverlayParams.leaderBoardButtonRect,
                leaderBoardButtonTexture,
                leaderBoardButtonTexture)

        veilView = VeilView(atlas.createSprite("pinkVeil"), gameRunner)
        // The veil is reset and then hidden, so it exists but does not show until made visible.
        veilView.reset()
        veilView.setVisible(false)

        // The scene receives views built above, so it must be created after all of them; otherwise
        // reading an unset lateinit property would throw.
        gameOverOverlayTween = MenuScene(gameRunner, backPanel, scorePanelTop, scorePanelBottom,
                homeButton, restartButton, leaderBoardButton, textScore, gameOver)
        gameOverOverlayTween.arrange()
    }
}
