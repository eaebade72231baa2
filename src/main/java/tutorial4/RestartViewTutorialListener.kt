/*
 * Both calls take no arguments, so an implementer learns only when each point is reached.
 */
package tutorial4

/**
 * The game's restart handler as the restart tutorial sees it: told when the restart pressed in the
 * tutorial starts and when the tutorial is done with the HUD.
 */
interface RestartViewTutorialListener {
    fun onRestartStart()
    fun onRestartEnd()
}
