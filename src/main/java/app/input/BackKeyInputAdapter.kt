package app.input

import e1.l_2

class BackKeyInputAdapter : l_2() {
    /**
     * Assign before any a or k call, or access throws UninitializedPropertyAccessException.
     */
    lateinit var listener: BackKeyListener

    override fun a(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        listener.onBack()
        return true
    }

    override fun k(keycode: Int): Boolean {
        // 4 is the back key code
        if (keycode == 4) {
            listener.onBack()
        }
        return false
    }
}
