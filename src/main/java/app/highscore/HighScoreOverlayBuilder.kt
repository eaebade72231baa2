/*
 * Assembles the high-score panel's widgets from a single texture atlas and the rects in
 * `HighScorePanelLayout`. It makes stretched panel patches, the title and crown sprites, three
 * buttons, the score text line, a hidden veil and a crown particle effect. Last, it wraps the
 * panels, buttons, title and crown in a `GameOverScreen` tween. Every field is readable from
 * outside but set only by `build`, so reading one earlier throws. Each `build` call creates fresh
 * objects.
 */
package app.highscore

import app.sprite.Sprite as GameButton
import app.game4.GameApp
import app.render.Sprite as DrawArea
import app.render.SpriteDrawer
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.badlogic.gdx.graphics.g2d.Sprite
import veil.VeilView
import text.TextLine
import app.callback.GameOverScreen
import ui.gameover.HighScorePanelLayout

class HighScoreOverlayBuilder(
  private val gameRunner: GameApp,
  private val highScoreOverlayParams: HighScorePanelLayout,
  private val scorePanelFont: BitmapFont
) {

  lateinit var crownParticleEffect: ParticleEffect
    private set
  lateinit var crown: Sprite
    private set
  lateinit var textScore: Sprite
    private set
  lateinit var scorePanel: SpriteDrawer
    private set
  lateinit var backPanel: SpriteDrawer
    private set
  lateinit var scorePanelTextLine: TextLine
    private set
  lateinit var homeButton: GameButton
    private set
  lateinit var restartButton: GameButton
    private set
  lateinit var leaderBoardButton: GameButton
    private set
  lateinit var veilView: VeilView
    private set
  lateinit var highScoreOverlayTween: GameOverScreen
    private set

  fun build() {
    val atlas = gameRunner.resources.getAssets().getAtlas("quadenix.atlas")
    // The patch is stretched over the score panel rect given by the layout.
    scorePanel = SpriteDrawer(atlas.createPatch("scorePanel"), DrawArea(highScoreOverlayParams.scorePanel))
    val backPanelRect = highScoreOverlayParams.backPanelRect
    backPanel = SpriteDrawer(atlas.createPatch("backPanel"), DrawArea(backPanelRect))
    val textHighScoreRect = highScoreOverlayParams.textHighScoreRect
    textScore = atlas.createSprite("highScoreTextTitle")
    textScore.setBounds(textHighScoreRect.x, textHighScoreRect.y, textHighScoreRect.width, textHighScoreRect.height)
    // Centred origin, so scaling or rotating the title pivots about its middle.
    textScore.setOrigin(
      textHighScoreRect.width / 2.0f,
      textHighScoreRect.height / 2.0f)
    val scorePanelFontParams = highScoreOverlayParams.scorePanelFontParams
    scorePanelTextLine = TextLine(scorePanelFont, scorePanelFontParams.x, scorePanelFontParams.y)
    // Starts empty; the overlay fills it while counting.
    scorePanelTextLine.setText("")
    val homeButtonRect = highScoreOverlayParams.homeButtonRect
    val restartRegion = atlas.findRegion("finishedRestartButton")
    val homeRegion = atlas.findRegion("finihsedHomeButton")
    // Each button gets its rect and the same region for both region arguments.
    homeButton = GameButton(homeButtonRect, homeRegion, homeRegion)
    val restartButtonRect = highScoreOverlayParams.restartButtonRect
    restartButton = GameButton(restartButtonRect, restartRegion, restartRegion)
    val leaderBoardRegion = atlas.findRegion("finishedLeaderboardsButton")
    val leaderBoardButtonRect = highScoreOverlayParams.leaderBoardButtonRect
    leaderBoardButton = GameButton(leaderBoardButtonRect, leaderBoardRegion, leaderBoardRegion)
    val crownRect = highScoreOverlayParams.crownRect
    crown = atlas.createSprite("crown")
    crown.setBounds(crownRect.x, crownRect.y, crownRect.width, crownRect.height)
    // Centred origin, so the crown scales and rotates about its middle.
    crown.setOrigin(
      crownRect.width / 2.0f,
      crownRect.height / 2.0f
    )
    val pinkVeil = atlas.createSprite("pinkVeil")
    veilView = VeilView(pinkVeil, gameRunner)
    // Reset and hidden here; `HighScoreOverlay.show` makes it visible and fades it.
    veilView.reset()
    veilView.setVisible(false)
    // Copies the loaded effect, so each build starts and moves its own instance.
    crownParticleEffect = ParticleEffect(gameRunner.resources.getAssets().getEffect("crown.p"))
    // The crown particles start centred horizontally, at the top edge of the back panel.
    val crownParticleX = gameRunner.viewport.gameWidth / 2.0f
    // The back panel's top edge is y plus height, for example 200 + 300 = 500, converted from
    // layout units to game units.
    val crownParticleY = gameRunner.viewport.unscaleY(backPanelRect.y + backPanelRect.height)

    // This is only the starting point, because onCrownMoving moves the effect to the crown before
    // starting it.
    crownParticleEffect.setPosition(crownParticleX, crownParticleY)
    // The tween receives the very objects the overlay draws, so its animation moves what `render`
    // shows.
    highScoreOverlayTween = GameOverScreen(
      gameRunner,
      backPanel,
      scorePanel,
      homeButton,
      restartButton,
      leaderBoardButton,
      textScore,
      crown
    )
    // Called last, once every widget passed to the tween exists.
    highScoreOverlayTween.setupActors()
  }
}
