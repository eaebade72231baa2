package app.gamescreen

/**
 * Plain value holder; as a data class, equality compares startTime and maxTime.
 */
data class TimerConditions(
    val startTime: Int,
    val maxTime: Int,
)
