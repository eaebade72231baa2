package app.gameover

import app.game4.GameScreen
import app.render.DrawBounds
import app.render.SpriteDrawer
import app.sprite.Sprite
import game.menu2.MenuScene
import n1.b_2
import n1.k_2
import text.TextLine
import ui.gameover.GameOverOverlayLayout
import veil.VeilView

/**
 * Builds every overlay view from the quadenix atlas. All properties stay unset until build
 * runs.
 */
class GameOverOverlayBuilder(private val gameRunner: GameScreen, private val gameOverOverlayParams: GameOverOverlayLayout,
                             private val gameOverTopPanelFont: b_2, private val gameOverBottomPanelFont: b_2) {

    lateinit var backPanel: SpriteDrawer
    lateinit var scorePanelTop: SpriteDrawer
    lateinit var scorePanelBottom: SpriteDrawer
    lateinit var gameOverTopPanelTextLine: TextLine
    lateinit var gameOverBottomPanelTextLine: TextLine

    lateinit var gameOver: k_2
    lateinit var textScore: k_2

    lateinit var homeButton: Sprite
    lateinit var restartButton: Sprite
    lateinit var leaderBoardButton: Sprite

    lateinit var  veilView: VeilView
    lateinit var gameOverOverlayTween: MenuScene

    fun build() {
        val atlas = gameRunner.resources.assetManager
                .getAtlas("quadenix.atlas")
        // rect is reassigned for each element in turn, so each block must read it after its own
        // assignment.
        var rect = gameOverOverlayParams.backPanelRect
        backPanel = SpriteDrawer(
                atlas.n("backPanel"), DrawBounds(rect))
        scorePanelTop = SpriteDrawer(
                atlas.n("scorePanel"),
                DrawBounds(gameOverOverlayParams.scorePanelTopRect))
        rect = gameOverOverlayParams.gameOverOverlayFontParams.topTextRect
        // Each text line is positioned from its rect and starts empty. The score strings are set
        // later.
        gameOverTopPanelTextLine = TextLine(gameOverTopPanelFont, rect.f, rect.g)
        gameOverTopPanelTextLine.setText("")
        scorePanelBottom = SpriteDrawer(
                atlas.n("scorePanel"),
                DrawBounds(gameOverOverlayParams.scorePanelBottom))
        rect = gameOverOverlayParams.gameOverOverlayFontParams.bottomTextRect
        gameOverBottomPanelTextLine = TextLine(gameOverBottomPanelFont, rect.f, rect.g)
        gameOverBottomPanelTextLine.setText("")

        rect = gameOverOverlayParams.textScoreRect
        textScore = atlas.B("scoreTextTitle")
        textScore.B(rect.f, rect.g, rect.h, rect.i)
        textScore.E(rect.h / 2f, rect.i / 2f)

        rect = gameOverOverlayParams.gameOverRect
        gameOver = atlas.B("textGameOver")
        gameOver.B(rect.f, rect.g,
                rect.h, rect.i)
        gameOver.E(rect.h / 2f, rect.i / 2f)

        rect = gameOverOverlayParams.homeButtonRect
        // Each button receives the same region for both texture arguments.
        val restartButtonPressedTexture = atlas.D("finishedRestartButton")
        val homeButtonPressedTexture = atlas.D("finihsedHomeButton")
        homeButton = Sprite(rect, homeButtonPressedTexture,
                homeButtonPressedTexture)
        restartButton = Sprite(gameOverOverlayParams.restartButtonRect,
                restartButtonPressedTexture, restartButtonPressedTexture)
        val leaderBoardButtonTexture = atlas.D("finishedLeaderboardsButton")

        leaderBoardButton = Sprite(gameOverOverlayParams.leaderBoardButtonRect,
                leaderBoardButtonTexture,
                leaderBoardButtonTexture)

        // The veil starts reset and hidden, and show later makes it visible.
        veilView = VeilView(atlas.B("pinkVeil"), gameRunner)
        veilView.reset()
        veilView.setVisible(false)

        // Created last, because it takes every panel, button and title built above. arrange runs
        // once they all exist.
        gameOverOverlayTween = MenuScene(gameRunner, backPanel, scorePanelTop, scorePanelBottom,
                homeButton, restartButton, leaderBoardButton, textScore, gameOver)
        gameOverOverlayTween.arrange()
    }
}
