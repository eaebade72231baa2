/*
 * Builds one combined PuzzleLevel list from the Int-keyed ColorBucket map that
 * LevelRepository.getLevels3x3 returns, using fixed PuzzleSelector argument patterns.
 * getAllPuzzles fetches the map once and passes it to six builders. Five use one first argument
 * each, from 2 to 6, and one makes 26 drawPuzzles calls that all end in 10. Each builder converts
 * selector results with toItemList, appends them in a fixed order and applies keepUniqueBy. The
 * six outputs are then joined and keepUniqueBy runs again. No method reads the logger, so each
 * builder depends only on its map argument.
 */
package e7

import app.league.PuzzleLevel
import puzzles.PuzzleSelector
import levels.ColorBucket
import levels.LevelRepository
import logging.Logger
import util.keepUniqueBy
import util.toItemList

class PuzzlePoolVariantLayout  {

    private val logger = Logger("PuzzlePool3")


    /**
     * For second arguments, 1 to 3 go with first argument 2, 1 to 5 with 3, and 1 to 6 with each
     * of 4, 5 and 6. All end in 10, are merged in one mergeAndMix call and then passed through
     * keepUniqueBy.
     */
    fun getSizeTenPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        return puzzles.mergeAndMix(
            // two groups
            puzzles.drawPuzzles(groupedPuzzles,2,1,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,2,2,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,2,3,10).toItemList(),

            puzzles.drawPuzzles(groupedPuzzles,3,1,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,3,2,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,3,3,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,3,4,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,3,5,10).toItemList(),

            puzzles.drawPuzzles(groupedPuzzles,4,1,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,4,2,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,4,3,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,4,4,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,4,5,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,4,6,10).toItemList(),

            puzzles.drawPuzzles(groupedPuzzles,5,1,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,2,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,3,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,4,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,5,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,6,10).toItemList(),

            puzzles.drawPuzzles(groupedPuzzles,6,1,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,2,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,3,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,4,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,5,10).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,6,10).toItemList(),
        ).keepUniqueBy()
    }






    /**
     * With first argument 5 throughout, three takePuzzles calls use pairs (1,1), (2,2) and (3,3),
     * each with equal second and third arguments and last argument 1. After them comes a
     * mergeAndMix of draws with second and last arguments (1,3), (2,1) and (3,1), and keepUniqueBy
     * runs over the whole.
     */
    fun getFiveGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val fiveGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,5,1 ,1,1).toItemList()
        val fiveGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,5,2,2,1).toItemList()
        val fiveGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,5,3,3,1).toItemList()

        val fiveGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,5,1,3).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,2,1).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,3,1).toItemList(),
        )

        val fiveGroupPuzzles = mutableListOf<PuzzleLevel>()

        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeOne)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeTwo)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeThree)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleMixed)

        return fiveGroupPuzzles.keepUniqueBy()
    }

    /**
     * Every call here passes 4 as its first argument. The takePuzzles pairs are (1,1), (2,2) and
     * (3,3), each ending in 1. The mixed part merges draws (2,2), (1,3) and (3,1), given as second
     * and last arguments.
     */
    fun getFourGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector
        val fourGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,4,1 ,1,1).toItemList()
        val fourGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,4,2,2,1).toItemList()
        val fourGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,4,3,3,1).toItemList()

        // drawn first, passed second
        val fourGroupPuzzleFirstDraw = puzzles.drawPuzzles(groupedPuzzles,4,1,3).toItemList()

        val fourGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,4,2,2).toItemList(),
            fourGroupPuzzleFirstDraw,
            puzzles.drawPuzzles(groupedPuzzles,4,3,1).toItemList(),
        )

        val fourGroupPuzzles = mutableListOf<PuzzleLevel>()
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeOne)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeTwo)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeThree)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeTwo)
        fourGroupPuzzles.addAll(fourGroupPuzzleMixed)

        return fourGroupPuzzles.keepUniqueBy()
    }

    /**
     * Every call here passes 6 as its first argument. The takePuzzles pairs are (1,1), (2,2) and
     * (3,3), each ending in 1. They are followed by a mergeAndMix of three draws with second
     * argument 1 to 3 and last argument 2, and then keepUniqueBy.
     */
    fun getSixGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{
        val puzzles = PuzzleSelector
        val sixGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,6,1 ,1,1).toItemList()
        val sixGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,6,2,2,1).toItemList()
        val sixGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,6,3,3,1).toItemList()

        val sixGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,6,1,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,2,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,3,2).toItemList(),
        )


        val sixGroupPuzzles = mutableListOf<PuzzleLevel>()
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeOne)
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeTwo)
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeThree)
        sixGroupPuzzles.addAll(sixGroupPuzzleMixed)

        return sixGroupPuzzles.keepUniqueBy()
    }

    /**
     * Only takePuzzles is used here, with first argument 3 and last argument 1. The pairs (1,1),
     * (2,2), (2,1) and (3,3) are appended in that order, with no mergeAndMix step.
     */
    fun getThreeGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val threeGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,3,1 ,1,1).toItemList()
        val threeGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,3,2,2,1).toItemList()
        val threeGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,3,2,1,1).toItemList()

        val threeGroupPuzzleSizeOne1 = puzzles.takePuzzles(groupedPuzzles,3,3,3,1).toItemList()

        val threeGroupPuzzles = mutableListOf<PuzzleLevel>()

        threeGroupPuzzles.addAll(threeGroupPuzzleSizeOne)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeTwo)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeThree)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeOne1)

        return threeGroupPuzzles.keepUniqueBy()
    }




    /**
     * Two takePuzzles calls with first argument 2 use pairs (2,3) and (3,4), each ending in 1.
     * Neither passes 1 as its second argument.
     */
    fun getTwoGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val twoGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,2,2,3,1).toItemList()
        val twoGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,2,3,4,1).toItemList()

        val twoGroupPuzzles = mutableListOf<PuzzleLevel>()

        twoGroupPuzzles.addAll(twoGroupPuzzleSizeOne)
        twoGroupPuzzles.addAll(twoGroupPuzzleSizeTwo)

        return twoGroupPuzzles.keepUniqueBy()
    }

    /**
     * The map is fetched once per call and shared, so every builder reads the same instance. The
     * builders run in the order shown, and that order also sets the append order below.
     */
    fun getAllPuzzles() : List<PuzzleLevel>{
        val groupedPuzzles = LevelRepository.getLevels3x3()
        val allPuzzles = mutableListOf<PuzzleLevel>()

        val twoGroupPuzzles = getTwoGroupPuzzles(groupedPuzzles)

        val threeGroupPuzzles = getThreeGroupPuzzles(groupedPuzzles)

        val fourGroupPuzzles = getFourGroupPuzzles(groupedPuzzles)

        val fiveGroupPuzzles = getFiveGroupPuzzles(groupedPuzzles)

        val sixGroupPuzzles = getSixGroupPuzzles(groupedPuzzles)

        val sizeTenPuzzles = getSizeTenPuzzles(groupedPuzzles)

        // keepUniqueBy runs again over all six lists joined together. It is the only step that
        // sees items from different builders in one list.
        allPuzzles.addAll(twoGroupPuzzles)
        allPuzzles.addAll(threeGroupPuzzles)
        allPuzzles.addAll(fourGroupPuzzles)
        allPuzzles.addAll(fiveGroupPuzzles)
        allPuzzles.addAll(sixGroupPuzzles)
        allPuzzles.addAll(sizeTenPuzzles)

        return  allPuzzles.keepUniqueBy()
    }


}
