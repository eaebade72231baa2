/*
 * Builds one combined PuzzleLevel list from the Int-keyed ColorBucket map returned by
 * LevelRepository.getLevels3x3, asking PuzzleSelector for fixed argument patterns. getAllPuzzles
 * fetches the map once and hands the same instance to six builders. Five of them pass a single
 * first argument each, 2 through 6, to every selector call, and the sixth ends all 26 of its
 * drawPuzzles calls in 10. Every builder runs selector results through toItemList, appends them in
 * a set order and applies keepUniqueBy. The joined six results pass through keepUniqueBy once
 * more.
 */
package e7

import app.league.PuzzleLevel
import puzzles.PuzzleSelector
import levels.ColorBucket
import levels.LevelRepository
import logging.Logger
import util.keepUniqueBy
import util.toItemList

/**
 * The logger is never read by these methods, so no builder depends on instance state, only on the
 * map it is given.
 */
class PuzzleSetThreeLayout  {

    private val logger = Logger("PuzzleSetThree_9")


    /**
     * The 26 draws pair first argument 2 with second argument 1 to 3, first argument 3 with 1 to
     * 5, and each of 4, 5 and 6 with 1 to 6. All use last argument 10. mergeAndMix receives the
     * lists in that order, and keepUniqueBy runs on its result.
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
     * Every call here passes 5 as its first argument. Six takePuzzles calls use second and third
     * argument pairs (1,1), (1,2), (1,3), (2,1), (2,2) and (2,2), each with last argument 1. The
     * last two calls pass identical arguments and are appended as separate lists.
     */
    fun getFiveGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val fiveGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,5,1 ,1,1).toItemList()
        val fiveGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,5,1,2,1).toItemList()
        val fiveGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,5,1,3,1).toItemList()
        val fiveGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,5,2,1,1).toItemList()
        val fiveGroupPuzzleSizeFive = puzzles.takePuzzles(groupedPuzzles,5,2,2,1).toItemList()
        val fiveGroupPuzzleSizeSix = puzzles.takePuzzles(groupedPuzzles,5,2,2,1).toItemList()

        // Three draws with second argument 1 to 3 and last argument 2 are merged here and appended
        // after every takePuzzles list.
        val fiveGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,5,1,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,2,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,3,2).toItemList(),
        )

        val fiveGroupPuzzles = mutableListOf<PuzzleLevel>()

        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeOne)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeTwo)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeThree)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeFour)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeFive)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleSizeSix)
        fiveGroupPuzzles.addAll(fiveGroupPuzzleMixed)

        return fiveGroupPuzzles.keepUniqueBy()
    }

    /**
     * Every call here passes 4 as its first argument. Six takePuzzles lists with pairs (1,1),
     * (1,2), (1,3), (2,4), (2,3), (2,2), each ending in 1, are appended in declaration order. Then
     * comes a mergeAndMix of four draws, and keepUniqueBy is applied to the whole.
     */
    fun getFourGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector
        val fourGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,4,1 ,1,1).toItemList()
        val fourGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,4,1,2,1).toItemList()
        val fourGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,4,1,3,1).toItemList()
        val fourGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,4,2,4,1).toItemList()
        val fourGroupPuzzleSizeFive = puzzles.takePuzzles(groupedPuzzles,4,2,3,1).toItemList()
        val fourGroupPuzzleSizeSix = puzzles.takePuzzles(groupedPuzzles,4,2,2,1).toItemList()

        // drawn first, passed second
        val fourGroupPuzzleFirstDraw = puzzles.drawPuzzles(groupedPuzzles,4,1,2).toItemList()

        // mergeAndMix receives draws in the order (2,1), (1,2), (3,2), (4,2), given as second and
        // last arguments.
        val fourGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,4,2,1).toItemList(),
            fourGroupPuzzleFirstDraw,
            puzzles.drawPuzzles(groupedPuzzles,4,3,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,4,4,2).toItemList(),
        )

        val fourGroupPuzzles = mutableListOf<PuzzleLevel>()
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeOne)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeTwo)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeThree)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeFour)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeFive)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeSix)
        fourGroupPuzzles.addAll(fourGroupPuzzleMixed)

        return fourGroupPuzzles.keepUniqueBy()
    }

    /**
     * Every call here passes 6 as its first argument. The takePuzzles pairs are (1,1), (1,2),
     * (1,3), (2,1), (2,2), (2,2), each ending in 1; the last two calls pass identical arguments. A
     * mergeAndMix of draws with second argument 1 to 3 and last argument 2 is appended after them.
     */
    fun getSixGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{
        val puzzles = PuzzleSelector
        val sixGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,6,1 ,1,1).toItemList()
        val sixGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,6,1,2,1).toItemList()
        val sixGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,6,1,3,1).toItemList()
        val sixGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,6,2,1,1).toItemList()
        val sixGroupPuzzleSizeFive = puzzles.takePuzzles(groupedPuzzles,6,2,2,1).toItemList()
        val sixGroupPuzzleSizeSix = puzzles.takePuzzles(groupedPuzzles,6,2,2,1).toItemList()

        val sixGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,6,1,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,2,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,3,2).toItemList(),
        )


        val sixGroupPuzzles = mutableListOf<PuzzleLevel>()
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeOne)
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeTwo)
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeThree)
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeFour)
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeFive)
        sixGroupPuzzles.addAll(sixGroupPuzzleSizeSix)
        sixGroupPuzzles.addAll(sixGroupPuzzleMixed)


        return sixGroupPuzzles.keepUniqueBy()
    }

    /**
     * Uses only takePuzzles, with first argument 3 and last argument 1: pairs (1,1), (1,2), (1,3),
     * (2,1), (2,2), (2,3), then (3,1). There is no mergeAndMix step, so keepUniqueBy receives them
     * in exactly this order.
     */
    fun getThreeGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val threeGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,3,1 ,1,1).toItemList()
        val threeGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,3,1,2,1).toItemList()
        val threeGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,3,1,3,1).toItemList()
        val threeGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,3,2,1,1).toItemList()
        val threeGroupPuzzleSizeFive = puzzles.takePuzzles(groupedPuzzles,3,2,2,1).toItemList()
        val threeGroupPuzzleSizeSix = puzzles.takePuzzles(groupedPuzzles,3,2,3,1).toItemList()


        // This is the only call in this builder with second argument 3, and it is appended after
        // the six others.
        val threeGroupPuzzleSizeOne1 = puzzles.takePuzzles(groupedPuzzles,3,3,1,1).toItemList()

        val threeGroupPuzzles = mutableListOf<PuzzleLevel>()

        threeGroupPuzzles.addAll(threeGroupPuzzleSizeOne)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeTwo)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeThree)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeFour)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeFive)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeSix)
        threeGroupPuzzles.addAll(threeGroupPuzzleSizeOne1)

        return threeGroupPuzzles.keepUniqueBy()
    }




    /**
     * Four takePuzzles calls with first argument 2 use pairs (1,2), (1,4), (1,4) and (2,2), each
     * ending in 1. They are appended in that order before keepUniqueBy.
     */
    fun getTwoGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val twoGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,2,1 ,2,1).toItemList()
        val twoGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,2,1,4,1).toItemList()
        val twoGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,2,1,4,1).toItemList()
        val twoGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,2,2,2,1).toItemList()

        val twoGroupPuzzles = mutableListOf<PuzzleLevel>()

        twoGroupPuzzles.addAll(twoGroupPuzzleSizeOne)
        twoGroupPuzzles.addAll(twoGroupPuzzleSizeTwo)
        twoGroupPuzzles.addAll(twoGroupPuzzleSizeThree)
        twoGroupPuzzles.addAll(twoGroupPuzzleSizeFour)

        return twoGroupPuzzles.keepUniqueBy()
    }

    /**
     * One map fetch feeds all six builders, which run in the listed order: two, three, four, five
     * and six groups, then the size-ten draws.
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

        // The builder outputs are joined in the same order they were built. Running keepUniqueBy
        // across the joined list is the only step that compares items from different builders.
        allPuzzles.addAll(twoGroupPuzzles)
        allPuzzles.addAll(threeGroupPuzzles)
        allPuzzles.addAll(fourGroupPuzzles)
        allPuzzles.addAll(fiveGroupPuzzles)
        allPuzzles.addAll(sixGroupPuzzles)
        allPuzzles.addAll(sizeTenPuzzles)

        return  allPuzzles.keepUniqueBy()
    }


}
