/*
 * Reports game events to an analytics sink, each as an event name plus a map of string parameters.
 * A game-type tag is built once from the mode name and grid name, and it labels every event. The
 * result event carries the tag inside its name, while the others send it as a gameType parameter.
 * logResult also sorts the level count into a coarse range through levelRangeOf.
 */
package app.analytics

import app.callbacks.AnalyticsSink
import app.game5.GameMode
import app.menu2.GridType

class GameEventTracker(
    val gridType: GridType,
    val modeType: GameMode,
    val analytics: AnalyticsSink
) {

    /**
     * Set once at construction, so a tracker describes a single mode and grid pairing; the two
     * names are joined with an underscore.
     */
    private val gameType = "${modeType.modeName}_${gridType.name}"

    fun logResult(
        totalScore: Long,
        levelCount: Long,
        gameRunningInSeconds: Float
    ) {
        val levelRange = levelRangeOf(levelCount)
        val params = mutableMapOf<String, String>().apply {
            put("totalScore", totalScore.toString())
            put("levelCount", levelCount.toString())
            put("levelRange1", levelRange)
            put("gameRunningInSeconds", gameRunningInSeconds.toString())
        }
        // Putting the tag in the name gives each mode and grid pairing its own result event, so
        // the sink keeps results apart per game type.
        val eventName = "RESULT_$gameType"
        analytics.trackEvent(eventName, params)
    }

    fun logGameStarted(currentLeague: Int, gameHistory: String) {
        val eventName = "GAME_STARTED"
        val params = mutableMapOf<String, String>().apply {
            put("gameType", gameType)
            put("currentLeague", currentLeague.toString())
            put("gameHistory", gameHistory)
        }
        analytics.trackEvent(eventName, params)
    }


    fun logReturnToMenu() {
        val eventName = "RETURN_TO_MENU_FROM_GAME_FINISHED"
        val params = mutableMapOf<String, String>().apply {
            put("gameType", gameType)
        }
        analytics.trackEvent(eventName, params)
    }

    fun logShowLeaderBoard() {
        val eventName = "SHOW_LEADER_BOARD_FROM_GAME_FINISHED"
        val params = mutableMapOf<String, String>().apply {
            put("gameType", gameType)
        }
        analytics.trackEvent(eventName, params)
    }

    fun logRestartGame() {
        val eventName = "RESTART_GAME_FROM_GAME_RUNNING"
        val params = mutableMapOf<String, String>().apply {
            put("gameType", gameType)
        }
        analytics.trackEvent(eventName, params)
    }

    fun logStartNewGame() {
        val eventName = "START_NEW_GAME_FROM_GAME_FINISHED"
        val params = mutableMapOf<String, String>().apply {
            put("gameType", gameType)
        }
        analytics.trackEvent(eventName, params)
    }

    /**
     * Bucket bounds are inclusive: 4 gives 0-4, 10 gives 5-10, 35 gives 21-35 and 36 gives >35.
     * Zero and negative counts fall into 0-4.
     */
    private fun levelRangeOf(levelCount: Long): String {
        return when {
            levelCount <= 4 -> "0-4"
            5 <= levelCount && levelCount < 11 -> "5-10"
            11 <= levelCount && levelCount < 21 -> "11-20"
            21 <= levelCount && levelCount < 36 -> "21-35"
            levelCount > 35 -> ">35"
            else -> "undefined"
        }
    }
}
