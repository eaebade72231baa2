/*
 * Submits every score to PlayServices, then keeps the larger of it and the locally stored best per
 * grid type and game mode; an equal score is not rewritten.
 */
package storage

import app.game5.GameMode
import app.menu2.GridType
import app.session3.PlayServices

class ScoreTracker(val playServices : PlayServices, private val scoreStorage : ScoreStorage) {

	fun updateScore(score: Long, gridType: GridType, modeType: GameMode) {
		playServices.submitScore(gridType, modeType, score)

		val oldScore = getScore(gridType, modeType)
		if (score > oldScore) {
			scoreStorage.saveScore(gridType, modeType, score)
		}
	}

	fun getScore(gridType: GridType, modeType: GameMode): Long {
		return scoreStorage.fetchScore(gridType, modeType)
	}

}
