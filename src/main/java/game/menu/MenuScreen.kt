/*
 * Screen that logs once and builds its MenuWorld when constructed, then on each frame advances the
 * world by the frame delta before drawing it; its other lifecycle callbacks do nothing.
 */
package game.menu

import com.badlogic.gdx.Screen
import app.game4.GameApp
import logging.Logger

class MenuScreen(gameRunner:GameApp) : Screen {
    private val logger = Logger(this).apply{log("MenuScreen")}
    private val world = MenuWorld(gameRunner).also{it.create()}
    override fun render(delta: Float) {
        world.update(delta)
        world.draw()
    }
    override fun show(){
    }
    override fun hide() {
    }
    override fun pause() {
    }
    override fun resume() {
    }
    override fun resize(width: Int, height: Int) {
    }
    override fun dispose(){
    }
}
