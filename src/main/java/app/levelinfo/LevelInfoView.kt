/*
 * Draws a level-info panel: a frame sprite from the game screen atlas with a title line and a body
 * line of text. createTextLines must run before draw, setTitleText or setBodyText, because it sets
 * up the lateinit sprite and both text lines.
 */
package app.levelinfo

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import geometry.LineSegment
import logging.Logger
import text.TextLine
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import app.constants.GameConstants

class LevelInfoView(
  val gameRunner: GameApp,
  val frameRect: Rectangle,
  val textPositions: LineSegment,
) {

  val log = Logger(this)

  lateinit var infoFrame: Sprite

  lateinit var bodyInfoTextLineView: TextLine
  lateinit var titleInfoTextLineView: TextLine

  fun createTextLines(titleFont: BitmapFont, valueFont: BitmapFont) {
    infoFrame = gameRunner.resources.assets
        .getAtlas("gamescreen.atlas")
        .createSprite(GameConstants.LEVEL_INFO_FRAME)
        .apply {
          setBounds(frameRect.x, frameRect.y, frameRect.width, frameRect.height)
        }

    // The segment's first endpoint places the title and its second endpoint places the body.
    titleInfoTextLineView =
        TextLine(titleFont, textPositions.x1, textPositions.y1)
    bodyInfoTextLineView =
        TextLine(valueFont, textPositions.x2, textPositions.y2)
  }

  fun draw(sb: SpriteBatch) {
    // The frame is drawn first so that both text lines render over it.
    infoFrame.draw(sb)

    titleInfoTextLineView.draw(sb)
    bodyInfoTextLineView.draw(sb)
  }

  fun setTitleText(text: String) {
    titleInfoTextLineView.setText(text)
  }

  fun setBodyText(text: String) {
    bodyInfoTextLineView.setText(text)
  }


}
