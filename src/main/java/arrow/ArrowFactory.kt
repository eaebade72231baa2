package arrow

import app.game4.GameScreen
import assets.AssetNames
import game2.Board
import n1.Sprite
import n1.TextureAtlas
import tween.ArrowTween

class ArrowFactory(gameRunner: GameScreen, grid: Board, arrowViewParams: ArrowViewParams) {
	val atlas: TextureAtlas = gameRunner.resources.atlases.getAtlas(
		AssetNames.arrowsAtlas())
	val grid: Board = grid
	val arrowSize = arrowViewParams.rect.h
	val cellSize = grid.config.cellParams.cellSize
	/**
	 * Example: with cellSize 90, the offset is 15 and the provider's arrowSize is 60, so its half
	 * is 30.
	 */
	val arrowSideOffset = cellSize / 6f
	val arrowHalfSize: Float = arrowSize/2f

	fun createHorizontalArrows(leftRow : Int, leftCol :  Int, rightRow : Int, rightCol : Int): ArrowPair {

		val rightCellPosition = grid.cells[rightRow][rightCol].position
		val leftCellPosition = grid.cells[leftRow][leftCol].position
		// With cellSize 90 the arrows travel about 52.9 toward the other cell.
		val arrowTravelDistance = cellSize / 1.7f
		// Both arrow rows take their Y from the left cell only, one arrowSideOffset above and one
		// below.
		val upperArrowY = leftCellPosition.g - arrowHalfSize + arrowSideOffset
		val lowerArrowY = leftCellPosition.g - arrowHalfSize - arrowSideOffset

		val arrow1: Sprite = createArrowSprite(
			AssetNames.arrowRight(),
			leftCellPosition.f, upperArrowY,
			arrowSize, arrowSize
		)

		val arrow1AnimationEndX = rightCellPosition.f - arrowTravelDistance
		val arrow1Tween = ArrowTween(arrow1, arrow1AnimationEndX, upperArrowY)

		val arrow2: Sprite = createArrowSprite(
			AssetNames.arrowLeft(),
			rightCellPosition.f - arrowSize, lowerArrowY,
			arrowSize, arrowSize
		)

		// arrowSize is subtracted here as in the start X, so the start and end positions use the
		// same edge of the sprite.
		val arrow2AnimationEndX = leftCellPosition.f + arrowTravelDistance - arrowSize
		val arrow2Tween = ArrowTween(arrow2, arrow2AnimationEndX, lowerArrowY)

		// The left-pointing arrow goes first in the pair, which is the reverse of the order in
		// createVerticalArrows.
		return ArrowPair(arrow2, arrow2Tween, arrow1, arrow1Tween)
	}

	fun createVerticalArrows(fromRow : Int, fromCol :  Int, toRow : Int, toCol : Int) : ArrowPair  {

		val startCellBounds = grid.cells[fromRow][fromCol].position
		val endCellBounds = grid.cells[toRow][toCol].position

		// Both vertical arrows take their X from the end cell, one arrowSideOffset to each side.
		val endCellArrowX = endCellBounds.f - arrowHalfSize + arrowSideOffset

		val endCellArrowY = endCellBounds.g

		val arrowTravelDistance = cellSize / 1.8f

		// arrow1 moves from the end cell's Y to cellSize/1.8 below the start cell's Y, and its X
		// stays fixed.
		val arrowTopY = startCellBounds.g - arrowTravelDistance

		val arrow1: Sprite = createArrowSprite(
			AssetNames.verticalRightArrow(),
			endCellArrowX,
			endCellArrowY,
			arrowSize, arrowSize
		)
		val arrow1Tween = ArrowTween(arrow1, endCellArrowX, arrowTopY)

		val arrow2Y = startCellBounds.g - arrowSize
		val arrow2: Sprite = createArrowSprite(
			AssetNames.verticalLeftArrow(),
			endCellBounds.f - arrowHalfSize - arrowSideOffset,
			arrow2Y,
			arrowSize, arrowSize
		)

		arrow2.B(
			endCellBounds.f - arrowHalfSize - arrowSideOffset,
			arrow2Y,
			arrowSize, arrowSize
		)

		val arrow2AnimationEndY =
			endCellBounds.g + arrowTravelDistance - arrowSize
		val arrow2Tween = ArrowTween(arrow2, endCellBounds.f - arrowHalfSize - arrowSideOffset, arrow2AnimationEndY)


		// Here arrow1 goes first in the pair, unlike in createHorizontalArrows.
		return ArrowPair(arrow1, arrow1Tween, arrow2, arrow2Tween)
	}

	fun createArrowSprite(name: String, x: Float, y : Float, width : Float, height : Float): Sprite {		val arrowSprite = atlas.B(name)
		arrowSprite.B(x, y, width, height)
		arrowSprite.E(width / 2f, height / 2f)
		return arrowSprite;
	}


}
