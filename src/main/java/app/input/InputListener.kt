/*
 * No-argument callback for any touch or BACK key press.
 */
package app.input

/**
 * Told by BackKeyInputAdapter about any touch or the BACK key: the splash skips on it.
 */
interface InputListener {
    fun onInput()
}
