/*
 * Builds a pair of opposite-pointing arrow sprites between two board cells, each with an
 * ArrowTween aimed toward the other cell. Both public methods read cell centres from the board,
 * place sprites through createArrowSprite, and wrap them in an ArrowPair; all sizes follow from
 * the view width and the board's cell size.
 */
package arrow

import app.game4.GameApp
import assets.AssetNames
import game2.Board
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import tween.ArrowTween

class ArrowFactory(gameRunner: GameApp, grid: Board, arrowViewParams: ArrowViewParams) {
	val atlas: TextureAtlas = gameRunner.resources.assets.getAtlas(
		AssetNames.arrowsAtlas())
	val grid: Board = grid
	val arrowSize = arrowViewParams.rect.width
	val cellSize = grid.config.cellParams.cellSize
	/**
	 * A sixth of a cell, 15 for cellSize 90; the two arrows sit this far to either side of the
	 * centre line so they run side by side.
	 */
	val arrowSideOffset = cellSize / 6f
	val arrowHalfSize: Float = arrowSize/2f

	fun createHorizontalArrows(leftRow : Int, leftCol :  Int, rightRow : Int, rightCol : Int): ArrowPair {

		val rightCellPosition = grid.cells[rightRow][rightCol].center
		val leftCellPosition = grid.cells[leftRow][leftCol].center
		// For cellSize 90 this is about 52.9: with an arrowSize of 60 and centres at x 100 and
		// 190, the right arrow goes from 100 toward 137.1 and the left one from 130 toward 92.9.
		val arrowTravelDistance = cellSize / 1.7f
		val upperArrowY = leftCellPosition.y - arrowHalfSize + arrowSideOffset
		val lowerArrowY = leftCellPosition.y - arrowHalfSize - arrowSideOffset

		val arrow1: Sprite = createArrowSprite(
			AssetNames.arrowRight(),
			leftCellPosition.x, upperArrowY,
			arrowSize, arrowSize
		)

		val arrow1AnimationEndX = rightCellPosition.x - arrowTravelDistance
		val arrow1Tween = ArrowTween(arrow1, arrow1AnimationEndX, upperArrowY)

		val arrow2: Sprite = createArrowSprite(
			AssetNames.arrowLeft(),
			rightCellPosition.x - arrowSize, lowerArrowY,
			arrowSize, arrowSize
		)

		val arrow2AnimationEndX = leftCellPosition.x + arrowTravelDistance - arrowSize
		val arrow2Tween = ArrowTween(arrow2, arrow2AnimationEndX, lowerArrowY)

		// The left-pointing arrow is passed first, the reverse of creation order.
		return ArrowPair(arrow2, arrow2Tween, arrow1, arrow1Tween)
	}

	fun createVerticalArrows(fromRow : Int, fromCol :  Int, toRow : Int, toCol : Int) : ArrowPair  {

		val startCellCenter = grid.cells[fromRow][fromCol].center
		val endCellCenter = grid.cells[toRow][toCol].center

		val endCellArrowX = endCellCenter.x - arrowHalfSize + arrowSideOffset

		val endCellArrowY = endCellCenter.y

		// With cellSize 90 this is 50; arrow1 starts at the end cell's centre y and targets the
		// start centre minus 50, while arrow2 starts one arrow size below the start centre.
		val arrowTravelDistance = cellSize / 1.8f

		val arrowTopY = startCellCenter.y - arrowTravelDistance

		val arrow1: Sprite = createArrowSprite(
			AssetNames.verticalRightArrow(),
			endCellArrowX,
			endCellArrowY,
			arrowSize, arrowSize
		)
		val arrow1Tween = ArrowTween(arrow1, endCellArrowX, arrowTopY)

		val arrow2Y = startCellCenter.y - arrowSize
		val arrow2: Sprite = createArrowSprite(
			AssetNames.verticalLeftArrow(),
			endCellCenter.x - arrowHalfSize - arrowSideOffset,
			arrow2Y,
			arrowSize, arrowSize
		)

		arrow2.setBounds(
			endCellCenter.x - arrowHalfSize - arrowSideOffset,
			arrow2Y,
			arrowSize, arrowSize
		)

		val arrow2AnimationEndY =
			endCellCenter.y + arrowTravelDistance - arrowSize
		val arrow2Tween = ArrowTween(arrow2, endCellCenter.x - arrowHalfSize - arrowSideOffset, arrow2AnimationEndY)


		return ArrowPair(arrow1, arrow1Tween, arrow2, arrow2Tween)
	}

	fun createArrowSprite(name: String, x: Float, y : Float, width : Float, height : Float): Sprite {		val arrowSprite = atlas.createSprite(name)
		arrowSprite.setBounds(x, y, width, height)
		arrowSprite.setOrigin(width / 2f, height / 2f)
		return arrowSprite;
	}


}
