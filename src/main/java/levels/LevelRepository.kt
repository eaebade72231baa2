/*
 * Loads 3x3 and 4x4 puzzle levels from internal asset text files and indexes them three deep:
 * color count, then move count, then tile count. Each grid size is parsed once, on first request.
 * getLevels3x3 and getLevels4x4 return a rebuilt copy of that index through regroupLevels, so
 * callers that remove puzzles from their copy leave the cached index intact.
 */
package levels

import app.constants.Constants
import app.league.PuzzleLevel
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.files.FileHandle

object LevelRepository {

    /**
     * Lazy, so the directory is read only when a getter first needs it, and the result is kept for
     * later calls.
     */
    @get:JvmName("cachedLevels3x3") private val levels3x3 by lazy { loadLevels("game_levels/3x3grids/", 3, 3) }
    @get:JvmName("cachedLevels4x4") private val levels4x4 by lazy { loadLevels("game_levels/4x4grids/", 4, 4) }

    private fun loadLevels(
        directoryPath: String,
        numRows: Int,
        numCols: Int
    ): Map<Int, ColorBucket> {

        // Only the first entry of the directory listing is read.
        val colorDirs: Array<FileHandle> = Gdx.files.internal(directoryPath).list()
        val colorMap: MutableMap<Int, ColorBucket> = LinkedHashMap()
        val fileText: String = colorDirs.first().readString()
        // The counts start at -1 and each header line replaces them, so every puzzle line is filed
        // under the counts of the nearest header above it.
        var colorCount = -1
        var moveCount = -1
        var tileCount = -1
        val lines: List<String> = fileText.split(Constants.LINE_SEPARATOR)
        for (line in lines) {
            // Lines shorter than 9 characters are headers of three space-separated integers:
            // colors, moves, tiles, e.g. "3 4 5".
            if (line.length < 9) {
                val counts: List<String> = line.split(" ")
                colorCount = counts[0].toInt()
                moveCount = counts[1].toInt()
                tileCount = counts[2].toInt()
                continue
            }
            // Puzzle lines are split on the semicolon constant and filed at all three levels, so
            // one puzzle object sits in three lists.
            val levelData: List<String> = line.split(Constants.SEMICOLON)
            val puzzle: PuzzleLevel = parsePuzzle(levelData, numRows, numCols)
            val colorBucket = getOrCreateColorBucket(colorMap, colorCount)
            colorBucket.sameColorPuzzles.add(puzzle)
            val movesBucket =
                getOrCreateMovesBucket(colorBucket.movesMap, moveCount)
            movesBucket.sameMovesCountPuzzles.add(puzzle)
            val tilePuzzles = getOrCreateTileBucket(movesBucket.numOfTilesMap, tileCount)
            tilePuzzles.add(puzzle)
        }
        return colorMap.toMap()
    }

    /**
     * Builds new maps, buckets and lists holding the same puzzle objects, in the input's key
     * order. Only the tile lists are read, and the color and move lists are refilled from them. A
     * puzzle found only in an input color or move list is dropped.
     */
    fun regroupLevels(levelMap: Map<Int, ColorBucket>): Map<Int, ColorBucket> {
        val colorMap = LinkedHashMap<Int, ColorBucket>()
        for (colorCount in levelMap.keys) {
            val movesMap: Map<Int, MovesBucket> =
                levelMap.getValue(colorCount).movesMap
            for (moveCount in movesMap.keys) {
                val numOfTilesMap: Map<Int, MutableList<PuzzleLevel>> =
                    movesMap.getValue(moveCount).numOfTilesMap
                for (tileCount in numOfTilesMap.keys) {
                    val sameTileLevels: List<PuzzleLevel> =
                        numOfTilesMap.getValue(tileCount)
                    for (puzzle in sameTileLevels) {
                        val colorBucket = getOrCreateColorBucket(colorMap, colorCount)
                        colorBucket.sameColorPuzzles.add(puzzle)
                        val movesBucket =
                            getOrCreateMovesBucket(colorBucket.movesMap, moveCount)
                        movesBucket.sameMovesCountPuzzles.add(puzzle)
                        val tilePuzzles =
                            getOrCreateTileBucket(movesBucket.numOfTilesMap, tileCount)
                        tilePuzzles.add(puzzle)
                    }
                }
            }
        }
        return colorMap
    }

    /**
     * Takes the grid string and the minimum move count from the given indexes and ignores any
     * further parts. The third PuzzleLevel argument is null.
     */
    fun parsePuzzle(levelParts: List<String>, rows: Int, cols: Int): PuzzleLevel {
        val grid: String = levelParts[Constants.ZERO]
        val minNumOfMoves: Int = levelParts[Constants.ONE].toInt()
        return PuzzleLevel(grid, minNumOfMoves, null, rows, cols)
    }

    /**
     * Returns the bucket for the key, or stores and returns an empty one. The tile and moves
     * helpers below follow the same pattern.
     */
    fun getOrCreateColorBucket(
        colorMap: MutableMap<Int, ColorBucket>,
        colorCount: Int
    ): ColorBucket {
        return if (colorMap.containsKey(colorCount)) {
            colorMap.getValue(colorCount)
        } else {
            colorMap[colorCount] = ColorBucket()
            colorMap.getValue(colorCount)
        }
    }

    fun getOrCreateTileBucket(tileMap: MutableMap<Int, MutableList<PuzzleLevel>>, tileCount: Int): MutableList<PuzzleLevel> {
        if (tileMap.containsKey(tileCount)) {
            return tileMap.getValue(tileCount)
        } else {
            tileMap[tileCount] = ArrayList()
            return tileMap.getValue(tileCount)
        }
    }

    fun getOrCreateMovesBucket(
        movesMap: MutableMap<Int, MovesBucket>,
        movesCount: Int
    ): MovesBucket {
        if (movesMap.containsKey(movesCount)) {
            return movesMap.getValue(movesCount)
        } else {
            movesMap[movesCount] = MovesBucket()
            return movesMap.getValue(movesCount)
        }
    }

    fun getLevels3x3(): Map<Int, ColorBucket> {
        return regroupLevels(levels3x3)
    }

    fun getLevels4x4(): Map<Int, ColorBucket> {
        return regroupLevels(levels4x4)
    }
}
