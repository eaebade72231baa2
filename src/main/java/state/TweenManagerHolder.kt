/*
 * Nothing here updates the manager, so its tweens advance only when a user calls update on it.
 */
package state

import aurelienribon.tweenengine.TweenManager

class TweenManagerHolder {
    /**
     * Each TweenManagerHolder creates and exposes its own TweenManager.
     */
    val tweenManager = TweenManager()
}
