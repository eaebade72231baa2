/*
 * Reports tutorial start and completion to the analytics sink as fixed-name events without
 * parameters.
 */
package tutorial

import app.callbacks.AnalyticsSink

class TutorialAnalytics(private val analytics: AnalyticsSink) {

    fun logTutorialCompleted() {
        analytics.trackEvent("BLOCK_TUTORIAL_COMPLETED", emptyMap())
    }

    fun logTutorialStarted() {
        analytics.trackEvent("BLOCK_TUTORIAL_STARTED", emptyMap())
    }
}
