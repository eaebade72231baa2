package app.gamescreen

/**
 * Plain value holder; as a data class, equality compares starTime and maxTime.
 */
data class TimerConditions(
    val starTime: Int,
    val maxTime: Int,
)
