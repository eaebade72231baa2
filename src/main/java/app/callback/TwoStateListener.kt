/*
 * Declares two no-argument callbacks an implementer receives: onShow and onCrownMoving.
 */
package app.callback

interface TwoStateListener {
    fun onShow()
    fun onCrownMoving()
}
