package tutorial

import app.callbacks.StringMapCallback

/**
 * Reports tutorial start and completion as named events with empty parameters.
 */
class TutorialAnalytics(private val analytics: StringMapCallback) {

    fun logTutorialCompleted() {
        analytics.onResult("BLOCK_TUTORIAL_COMPLETED", emptyMap())
    }

    fun logTutorialStarted() {
        analytics.onResult("BLOCK_TUTORIAL_STARTED", emptyMap())
    }
}
