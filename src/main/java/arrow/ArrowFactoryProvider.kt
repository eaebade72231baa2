package arrow

import com.badlogic.gdx.math.Rectangle
import app.bounds.CellParams
import app.game4.GameApp
import game2.Board

class ArrowFactoryProvider(private val gameRunner: GameApp, private val cellParams: CellParams, private val grid: Board){

	fun createArrowFactory(): ArrowFactory {
		// Arrows are two thirds of a cell, so cellSize 90 gives 60; only the width is read later, so
		// the -1 position has no effect.
		val size = cellParams.cellSize / 1.5f
		val arrowViewParams = ArrowViewParams(Rectangle(-1f, -1f, size, size))
		return ArrowFactory(gameRunner, grid, arrowViewParams)
	}

}
