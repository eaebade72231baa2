package app.input

import com.badlogic.gdx.Input
import com.badlogic.gdx.InputAdapter

class BackKeyInputAdapter : InputAdapter() {
    /**
     * Assign before any touchDown or keyDown call, or access throws UninitializedPropertyAccessException.
     */
    lateinit var listener: InputListener

    override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        listener.onInput()
        return true
    }

    override fun keyDown(keycode: Int): Boolean {
        if (keycode == Input.Keys.BACK) {
            listener.onInput()
        }
        return false
    }
}
