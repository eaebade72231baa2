package app.input

import com.badlogic.gdx.InputAdapter

class BackKeyInputAdapter : InputAdapter() {
    /**
     * Assign before any a or k call, or access throws UninitializedPropertyAccessException.
     */
    lateinit var listener: InputListener

    override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        listener.onInput()
        return true
    }

    override fun keyDown(keycode: Int): Boolean {
        // 4 is the back key code
        if (keycode == 4) {
            listener.onInput()
        }
        return false
    }
}
