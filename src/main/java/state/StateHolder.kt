package state

import aurelienribon.tweenengine.TweenManager

class StateHolder {
    /**
     * Each StateHolder creates and exposes its own h_2.
     */
    val store = TweenManager()
}
