/*
 * Builds three fixed 3x3 tutorial puzzles, each paired with the two swipes to show and a praise
 * asset name, and steps through them by index. currentSample reads the list at sampleIndex, and
 * nextSample only increments that index, so callers must not advance past the third sample.
 */
package tutorial3

import app.league.PuzzleLevel
import app.tutorial2.PossibleSwipe
import assets.AssetNames

class TutorialSamples {
	var sampleIndex: Int = 0

	/**
	 * Built during construction, in the order the samples are shown.
	 */
	private val tutorialSamples = arrayListOf(
		createFirstSample(),
		createSecondSample(),
		createThirdSample()
	)

	fun createFirstSample(): TutorialSample {
		// grid holds rows * cols = 9 characters.
		val puzzle = PuzzleLevel(
			grid = "011100011",
			minNumOfMoves = 2,
			solution = "",
			numRows = 3,
			numCols = 3,
		)

		val swipes = arrayListOf(
			PossibleSwipe(1, 0, 1, 1),
			PossibleSwipe(1, 1, 1, 2),
		)

		return TutorialSample(puzzle, swipes, AssetNames.firstPraiseName())
	}

	fun createSecondSample(): TutorialSample {
		val puzzle = PuzzleLevel(
			grid = "220100221",
			minNumOfMoves = 2,
			solution = "",
			numRows = 3,
			numCols = 3,
		)
		val swipes = arrayListOf(
			PossibleSwipe(1, 0, 2, 0),
			PossibleSwipe(2, 0, 2, 1)
		)

		return TutorialSample(puzzle, swipes, AssetNames.secondPraiseName())
	}

	fun createThirdSample(): TutorialSample {
		val puzzle = PuzzleLevel(
			grid = "021010321",
			minNumOfMoves = 2,
			solution = "",
			numRows = 3,
			numCols = 3,
		)
		// Swipes run in list order, and TutorialController takes the first one as the current
		// swipe.
		val swipes = arrayListOf(
			PossibleSwipe(1, 1, 1, 2),
			PossibleSwipe(0, 1, 1, 1)
		)

		return TutorialSample(puzzle, swipes, AssetNames.thirdPraiseName())
	}

	val currentSample: TutorialSample get() {
		return tutorialSamples[sampleIndex]
	}

	fun nextSample() {
		sampleIndex += 1
	}
}
