/*
 * Builds one combined PuzzleLevel list from a map of ColorBucket values keyed by Int, using fixed
 * argument patterns passed to PuzzleSelector. getAllPuzzles loads that map once through
 * LevelRepository.getLevels3x3 and hands the same map to six builders. Five of them each pass a
 * single first argument, 2, 3, 4, 5 or 6, to every selector call. The sixth ends every drawPuzzles
 * call with 10. Each builder turns every selector result into an item list with toItemList,
 * appends the lists in a fixed order and passes the result through keepUniqueBy. getAllPuzzles
 * then joins the six outputs and runs keepUniqueBy once more over the whole.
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
 * No method reads the logger or any other field, so each builder depends only on its map argument.
 * Builders can be called alone or in any order without setup.
 */
class PuzzlePoolLayout  {

    private val logger = Logger("PuzzlePool3")


    /**
     * Makes 26 drawPuzzles calls, all with last argument 10. The second argument runs 1 to 3 when
     * the first is 2, 1 to 5 when it is 3, and 1 to 6 for each of 4, 5 and 6 (3+5+6+6+6 = 26). All
     * 26 item lists go into one mergeAndMix call, and keepUniqueBy is applied to what it returns.
     */
    fun getSizeTenPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        // Kotlin evaluates these arguments left to right, so the draws run in the listed order
        // before mergeAndMix receives them. Adding a pair means adding one argument line in its
        // group.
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
     * Every call here passes 5 as its first argument. Six takePuzzles lists are appended first,
     * then one mixed list, and keepUniqueBy runs over the concatenation.
     */
    fun getFiveGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        // Taken together, the second and third arguments of these six calls form the pairs (1,1),
        // (1,2), (1,3), (2,3), (2,2) and (2,1). Every call ends in 1.
        val fiveGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,5,1 ,1,1).toItemList()
        val fiveGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,5,1,2,1).toItemList()
        val fiveGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,5,1,3,1).toItemList()
        val fiveGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,5,2,3,1).toItemList()
        val fiveGroupPuzzleSizeFive = puzzles.takePuzzles(groupedPuzzles,5,2,2,1).toItemList()
        val fiveGroupPuzzleSizeSix = puzzles.takePuzzles(groupedPuzzles,5,2,1,1).toItemList()

        // Only this part uses drawPuzzles, with second and last arguments (1,2), (2,1) and (3,1).
        // The three lists are merged by one mergeAndMix call and appended after all the
        // takePuzzles lists.
        val fiveGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,5,1,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,2,1).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,5,3,1).toItemList(),
        )

        // A new list is created on each call, so nothing from an earlier call carries over into
        // the result.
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
     * Every call here passes 4 as its first argument. Five takePuzzles lists are appended in
     * declaration order: pairs (1,1), (1,3), (2,4), (2,2), (2,3), each with last argument 1. They
     * are followed by one mergeAndMix result built from three draws, each ending in 2.
     */
    fun getFourGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val fourGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,4,1 ,1,1).toItemList()
        val fourGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,4,1,3,1).toItemList()
        val fourGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,4,2,4,1).toItemList()
        val fourGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,4,2,2,1).toItemList()
        val fourGroupPuzzleSizeThree1 = puzzles.takePuzzles(groupedPuzzles,4,2,3,1).toItemList()

        // drawn first, passed second
        val fourGroupPuzzleFirstDraw = puzzles.drawPuzzles(groupedPuzzles,4,1,2).toItemList()

        // mergeAndMix receives the lists in the order (2,2), (1,2), (3,2), giving second and last
        // arguments.
        val fourGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,4,2,2).toItemList(),
            fourGroupPuzzleFirstDraw,
            puzzles.drawPuzzles(groupedPuzzles,4,3,2).toItemList(),
        )

        val fourGroupPuzzles = mutableListOf<PuzzleLevel>()

        fourGroupPuzzles.addAll(fourGroupPuzzleSizeOne)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeThree)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeFour)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeTwo)
        fourGroupPuzzles.addAll(fourGroupPuzzleSizeThree1)
        fourGroupPuzzles.addAll(fourGroupPuzzleMixed)

        return fourGroupPuzzles.keepUniqueBy()
    }

    /**
     * Every call here passes 6 as its first argument. Six takePuzzles lists with pairs (1,1),
     * (1,2), (1,3), (2,3), (2,2), (2,1), each ending in 1, are appended first. Then comes a
     * mergeAndMix of four draws with second argument 1 to 4 and last argument 2, and keepUniqueBy
     * is applied to the concatenation.
     */
    fun getSixGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector
        val sixGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,6,1 ,1,1).toItemList()
        val sixGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,6,1,2,1).toItemList()
        val sixGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,6,1,3,1).toItemList()
        val sixGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,6,2,3,1).toItemList()
        val sixGroupPuzzleSizeFive = puzzles.takePuzzles(groupedPuzzles,6,2,2,1).toItemList()
        val sixGroupPuzzleSizeSix = puzzles.takePuzzles(groupedPuzzles,6,2,1,1).toItemList()

        val sixGroupPuzzleMixed =  puzzles.mergeAndMix(
            puzzles.drawPuzzles(groupedPuzzles,6,1,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,2,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,3,2).toItemList(),
            puzzles.drawPuzzles(groupedPuzzles,6,4,2).toItemList(),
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
     * Uses only takePuzzles, with first argument 3 and last argument 1, seven lists in all. There
     * is no mergeAndMix step, so the list handed to keepUniqueBy is exactly the append order
     * below.
     */
    fun getThreeGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val threeGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,3,1 ,1,1).toItemList()
        val threeGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,3,1,2,1).toItemList()
        val threeGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,3,1,3,1).toItemList()
        val threeGroupPuzzleSizeFour = puzzles.takePuzzles(groupedPuzzles,3,2,4,1).toItemList()
        val threeGroupPuzzleSizeFive = puzzles.takePuzzles(groupedPuzzles,3,2,3,1).toItemList()
        val threeGroupPuzzleSizeSix = puzzles.takePuzzles(groupedPuzzles,3,2,2,1).toItemList()


        // This is the only call in this builder with second argument 3, and it is appended last.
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
     * Three takePuzzles calls with first argument 2 use pairs (1,2), (2,3) and (3,4); in each, the
     * third argument is one more than the second. They are appended in that order and then passed
     * through keepUniqueBy.
     */
    fun getTwoGroupPuzzles(groupedPuzzles: Map<Int,ColorBucket>) : List<PuzzleLevel>{

        val puzzles = PuzzleSelector

        val twoGroupPuzzleSizeOne = puzzles.takePuzzles(groupedPuzzles,2,1 ,2,1).toItemList()
        val twoGroupPuzzleSizeTwo = puzzles.takePuzzles(groupedPuzzles,2,2,3,1).toItemList()
        val twoGroupPuzzleSizeThree = puzzles.takePuzzles(groupedPuzzles,2,3,4,1).toItemList()

        val twoGroupPuzzles = mutableListOf<PuzzleLevel>()

        twoGroupPuzzles.addAll(twoGroupPuzzleSizeOne)
        twoGroupPuzzles.addAll(twoGroupPuzzleSizeTwo)
        twoGroupPuzzles.addAll(twoGroupPuzzleSizeThree)

        return twoGroupPuzzles.keepUniqueBy()
    }

    /**
     * The map is fetched once and shared, so all six builders read the same map instance. The
     * builders run in the listed order: two, three, four, five, six, then the size-ten draws.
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

        // The lists are concatenated in builder order. This keepUniqueBy call is the only step
        // that sees items from different builders side by side; each builder's own call sees only
        // its own lists.
        allPuzzles.addAll(twoGroupPuzzles)
        allPuzzles.addAll(threeGroupPuzzles)
        allPuzzles.addAll(fourGroupPuzzles)
        allPuzzles.addAll(fiveGroupPuzzles)
        allPuzzles.addAll(sixGroupPuzzles)
        allPuzzles.addAll(sizeTenPuzzles)

        return  allPuzzles.keepUniqueBy()
    }


}
