/*
 * Builds an ordered list of PuzzleLevel entries from the 4x4 level map, with the same structure as
 * PuzzleSetAlpha. getAllPuzzles fetches the map once, runs eight builders from level 2 to level 10
 * against it, and appends their results in that order. Each builder wraps every PuzzleSelector
 * result in ListUtils.copyList and appends takePuzzles results directly; drawPuzzles results are
 * mostly added as one mergeAndMix block. The builders for levels 2 to 6 use different calls from
 * PuzzleSetAlpha, while those for levels 7, 8 and 10 repeat its calls exactly. Every returned list
 * comes from ListUtils.freezeList.
 */
package app.puzzle

import app.league.PuzzleLevel
import logging.Logger
import levels.ColorBucket
import levels.LevelRepository
import puzzles.PuzzleSelector
import util.ListUtils

/**
 * The class holds only the logger field, so each result depends only on the map argument and on
 * the selector and list helper calls.
 */
class PuzzleSetBeta {
    @JvmField
    val logger = Logger("PuzzleSetFour_10")

    /**
     * The result is six takePuzzles lists in call order, then one mergeAndMix block from four
     * drawPuzzles lists; every call passes 8 as its second argument.
     */
    fun buildLevel8Puzzles(levels4x4: Map<Int, ColorBucket>): List<PuzzleLevel> {
        val pages = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 8, 1, 1, 1))
        val pages_2 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 8, 1, 2, 1))
        val pages_3 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 8, 1, 3, 1))
        val pages_4 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 8, 2, 1, 1))
        val pages_5 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 8, 2, 2, 1))
        val pages_6 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 8, 2, 2, 1))
        // These draws are never appended one by one; they reach the result only through
        // mergeAndMix.
        val pages_7 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 8, 1, 2))
        val pages_8 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 8, 2, 2))
        val pages_9 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 8, 3, 2))
        val pages_10 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 8, 4, 2))
        // run runs its lambda at once, and the value returned with return@run becomes the method's
        // result.
        return run {
            val entries: MutableList<PuzzleLevel> = ArrayList()
            entries.addAll(pages)
            entries.addAll(pages_2)
            entries.addAll(pages_3)
            entries.addAll(pages_4)
            entries.addAll(pages_5)
            entries.addAll(pages_6)
            // The mixed block is appended after all six takePuzzles lists, so it fills the tail of
            // the result.
            val mixedPuzzles = PuzzleSelector.mergeAndMix(pages_7, pages_8, pages_9, pages_10)
            entries.addAll(mixedPuzzles)
            var safeList: List<PuzzleLevel> = entries
            // The caller receives whatever freezeList returns for the filled buffer, not a
            // reference typed as MutableList.
            safeList = ListUtils.freezeList(safeList)
            return@run safeList
        }
    }

    /**
     * Only drawPuzzles is called here, thirty times, and the method returns a single mergeAndMix
     * over all thirty lists. The second argument runs from 2 to 8, and the last argument is 10, 2
     * or 3.
     */
    fun buildLevel10Puzzles(levels4x4: Map<Int, ColorBucket>): List<PuzzleLevel> {
        val pages = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 2, 1, 10))
        val pages_2 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 2, 2, 10))
        val pages_3 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 2, 3, 10))
        val pages_4 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 3, 1, 10))
        val pages_5 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 3, 2, 10))
        val pages_6 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 3, 3, 10))
        val pages_7 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 3, 4, 10))
        // Here, and for pages_13 and pages_14, the last argument is 2, while the neighbouring
        // calls with the same second argument pass 10.
        val pages_8 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 3, 5, 2))
        val pages_9 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 1, 10))
        val pages_10 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 2, 10))
        val pages_11 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 3, 10))
        val pages_12 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 4, 10))
        val pages_13 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 5, 2))
        val pages_14 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 6, 2))
        // From here to pages_30, every call passes 3 as its last argument.
        val pages_15 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 5, 1, 3))
        val pages_16 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 5, 2, 3))
        val pages_17 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 5, 3, 3))
        val pages_18 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 5, 4, 3))
        val pages_19 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 1, 3))
        val pages_20 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 2, 3))
        val pages_21 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 3, 3))
        val pages_22 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 4, 3))
        val pages_23 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 7, 1, 3))
        val pages_24 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 7, 2, 3))
        val pages_25 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 7, 3, 3))
        val pages_26 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 7, 4, 3))
        val pages_27 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 8, 2, 3))
        val pages_28 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 8, 1, 3))
        val pages_29 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 8, 3, 3))
        val pages_30 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 8, 4, 3))
        // The thirty lists are passed in order, pages to pages_30. A new draw above must also be
        // listed here, or its result is computed and then dropped.
        val safeList = PuzzleSelector.mergeAndMix(pages, pages_2,
            pages_3, pages_4, pages_5, pages_6, pages_7, pages_8,
            pages_9, pages_10, pages_11, pages_12, pages_13, pages_14,
            pages_15, pages_16, pages_17, pages_18, pages_19, pages_20,
            pages_21, pages_22, pages_23, pages_24, pages_25, pages_26,
            pages_27, pages_28, pages_29, pages_30)
        // The merged list goes straight to freezeList without an intermediate buffer.
        return ListUtils.freezeList(safeList)
    }

    /**
     * Three takePuzzles lists are appended in call order, then a mergeAndMix block over four
     * draws. The takePuzzles arguments follow a step pattern: third and fourth arguments (1, 2),
     * (2, 3), (3, 4), with last argument 1 each time.
     */
    fun buildLevel5Puzzles(levels4x4: Map<Int, ColorBucket>): List<PuzzleLevel> {
        val pages = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 5, 1, 2, 1))
        val pages_2 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 5, 2, 3, 1))
        val pages_3 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 5, 3, 4, 1))
        // run executes its lambda immediately, so the draws declared inside it still happen after
        // the three takePuzzles calls above.
        return run {
            val pages_7 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 5, 1, 2))
            val pages_8 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 5, 2, 2))
            // pages_9 passes 3 as its last argument, where the other draws pass 2.
            val pages_9 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 5, 3, 3))
            val pages_10 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 5, 4, 2))
            val entries: MutableList<PuzzleLevel> = ArrayList()
            entries.addAll(pages)
            entries.addAll(pages_2)
            entries.addAll(pages_3)
            // The draw lists reach mergeAndMix in declaration order, pages_7 first.
            val mixedPuzzles = PuzzleSelector.mergeAndMix(pages_7, pages_8, pages_9, pages_10)
            entries.addAll(mixedPuzzles)
            var safeList: List<PuzzleLevel> = entries
            // The buffer is swapped for the freezeList result before the run block returns it.
            safeList = ListUtils.freezeList(safeList)
            return@run safeList
        }
    }

    /**
     * Three takePuzzles lists in the (1, 2), (2, 3), (3, 4) step pattern are appended in call
     * order, then a mergeAndMix block over four drawPuzzles lists; all calls pass 4 as their
     * second argument.
     */
    fun buildLevel4Puzzles(levels4x4: Map<Int, ColorBucket>): List<PuzzleLevel> {
        val pages = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 4, 1, 2, 1))
        val pages_2 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 4, 2, 3, 1))
        val pages_3 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 4, 3, 4, 1))
        return run {
            // Declared inside run, these draws are made after the takePuzzles calls, in the order
            // pages_5 to pages_8.
            val pages_5 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 1, 1))
            val pages_6 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 2, 2))
            val pages_7 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 3, 3))
            val pages_8 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 4, 4, 2))
            val entries: MutableList<PuzzleLevel> = ArrayList()
            entries.addAll(pages)
            entries.addAll(pages_2)
            entries.addAll(pages_3)
            // mergeAndMix receives pages_6 before pages_5, so its argument order differs from the
            // order in which the draws were made.
            val mixedPuzzles = PuzzleSelector.mergeAndMix(pages_6, pages_5, pages_7, pages_8)
            entries.addAll(mixedPuzzles)
            var safeList: List<PuzzleLevel> = entries
            safeList = ListUtils.freezeList(safeList)
            return@run safeList
        }
    }

    /**
     * Five takePuzzles lists with second argument 7 are appended in call order, then one
     * mergeAndMix block over four draws whose third argument steps from 1 to 4.
     */
    fun buildLevel7Puzzles(levels4x4: Map<Int, ColorBucket>): List<PuzzleLevel> {
        val pages = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 7, 1, 2, 1))
        val pages_2 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 7, 1, 3, 1))
        val pages_3 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 7, 2, 1, 1))
        val pages_4 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 7, 2, 2, 1))
        val pages_5 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 7, 2, 2, 1))
        val pages_7 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 7, 1, 2))
        val pages_8 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 7, 2, 2))
        val pages_9 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 7, 3, 2))
        val pages_10 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 7, 4, 2))
        return run {
            val entries: MutableList<PuzzleLevel> = ArrayList()
            entries.addAll(pages)
            entries.addAll(pages_2)
            entries.addAll(pages_3)
            entries.addAll(pages_4)
            entries.addAll(pages_5)
            // The mixed block goes after all five takePuzzles lists.
            val mixedPuzzles = PuzzleSelector.mergeAndMix(pages_7, pages_8, pages_9, pages_10)
            entries.addAll(mixedPuzzles)
            var safeList: List<PuzzleLevel> = entries
            // freezeList's result replaces the buffer as the value returned from run.
            safeList = ListUtils.freezeList(safeList)
            return@run safeList
        }
    }

    /**
     * Three takePuzzles lists in the (1, 2), (2, 3), (3, 4) step pattern, then a mergeAndMix block
     * over five draws.
     */
    fun buildLevel6Puzzles(levels4x4: Map<Int, ColorBucket>): List<PuzzleLevel> {
        val pages = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 6, 1, 2, 1))
        val pages_2 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 6, 2, 3, 1))
        val pages_3 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 6, 3, 4, 1))
        return run {
            // These five draws run inside the run lambda, after the three takePuzzles calls.
            val pages_7 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 1, 2))
            val pages_8 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 2, 2))
            val pages_9 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 3, 3))
            val pages_10 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 4, 3))
            // pages_11 repeats third argument 4 from pages_10 but passes 2 instead of 3 as its
            // last argument.
            val pages_11 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 6, 4, 2))
            val entries: MutableList<PuzzleLevel> = ArrayList()
            entries.addAll(pages)
            entries.addAll(pages_2)
            entries.addAll(pages_3)
            // All five draw lists go to one mergeAndMix call, producing a single block at the end
            // of the result.
            val mixedPuzzles = PuzzleSelector.mergeAndMix(pages_7, pages_8, pages_9, pages_10, pages_11)
            entries.addAll(mixedPuzzles)
            var safeList: List<PuzzleLevel> = entries
            safeList = ListUtils.freezeList(safeList)
            return@run safeList
        }
    }

    /**
     * Three takePuzzles lists in the step pattern are followed by one drawPuzzles list and a
     * fourth takePuzzles list. All five are appended in order with no mergeAndMix.
     */
    fun buildLevel3Puzzles(levels4x4: Map<Int, ColorBucket>): List<PuzzleLevel> {
        val pages = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 3, 1, 2, 1))
        val pages_2 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 3, 2, 3, 1))
        val pages_3 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 3, 3, 4, 1))
        return run {
            // This is the only builder in this class that appends a drawPuzzles result directly
            // instead of passing it through mergeAndMix.
            val pages_4 = ListUtils.copyList(PuzzleSelector.drawPuzzles(levels4x4, 3, 4, 1))
            // This fourth takePuzzles call is made after the draw, and its list is appended last.
            val pages_153 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 3, 4, 3, 1))
            var entries: MutableList<PuzzleLevel> = ArrayList()
            entries.addAll(pages)
            entries.addAll(pages_2)
            entries.addAll(pages_3)
            entries.addAll(pages_4)
            entries.addAll(pages_153)
            var safeList: List<PuzzleLevel> = entries
            // freezeList receives the plain concatenation of the five lists, in the order they
            // were appended.
            safeList = ListUtils.freezeList(safeList)
            return@run safeList
        }
    }

    /**
     * Everything happens inside run: three takePuzzles lists in the (1, 2), (2, 3), (3, 4) step
     * pattern, appended in call order with no drawing or mixing.
     */
    fun buildLevel2Puzzles(levels4x4: Map<Int, ColorBucket>): List<PuzzleLevel> {
        return run {
            // The selector calls are made inside the lambda, but because run executes at once the
            // call order matches writing them outside it.
            val pages = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 2, 1, 2, 1))
            val pages_2 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 2, 2, 3, 1))
            val pages_3 = ListUtils.copyList(PuzzleSelector.takePuzzles(levels4x4, 2, 3, 4, 1))
            var entries: MutableList<PuzzleLevel> = ArrayList()
            entries.addAll(pages)
            entries.addAll(pages_2)
            entries.addAll(pages_3)
            var safeList: List<PuzzleLevel> = entries
            // The returned list is the freezeList result for the three concatenated lists.
            safeList = ListUtils.freezeList(safeList)
            return@run safeList
        }
    }

    /**
     * Fetches the 4x4 map once and hands that same map to all eight builders, calling them in
     * level order from 2 to 10.
     */
    fun getAllPuzzles(): List<PuzzleLevel> {
        // getLevels4x4 is called again on every getAllPuzzles call, because nothing is cached
        // here.
        val levels4x4 = LevelRepository.getLevels4x4()
        // Example: if buildLevel2Puzzles returned 3 entries and buildLevel3Puzzles returned 5, the
        // level 3 entries would occupy indices 3 to 7 of the result.
        val l0 = buildLevel2Puzzles(levels4x4)
        val l1 = buildLevel3Puzzles(levels4x4)
        val l2 = buildLevel4Puzzles(levels4x4)
        val l3 = buildLevel5Puzzles(levels4x4)
        val l4 = buildLevel6Puzzles(levels4x4)
        val l5 = buildLevel7Puzzles(levels4x4)
        val l6 = buildLevel8Puzzles(levels4x4)
        val l7 = buildLevel10Puzzles(levels4x4)

        // The append order fixes each builder's block, so the level 10 entries always come last.
        return run {
            val entries: MutableList<PuzzleLevel> = ArrayList()
            entries.addAll(l0)
            entries.addAll(l1)
            entries.addAll(l2)
            entries.addAll(l3)
            entries.addAll(l4)
            entries.addAll(l5)
            entries.addAll(l6)
            entries.addAll(l7)
            var safeList: List<PuzzleLevel> = entries
            // The combined buffer is replaced by the freezeList result before it is returned.
            safeList = ListUtils.freezeList(safeList)
            return@run safeList
        }
    }
}
