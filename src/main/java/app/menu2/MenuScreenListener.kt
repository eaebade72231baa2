package app.menu2

import game.screen2.GameController

class MenuScreenListener : GridTypeListener {

    private lateinit var menuView: GameController

    /**
     * Must be called before onRightArrow or onLeftArrow, or the lateinit field throws. It also registers this
     * listener.
     */
    fun attach(menuView: GameController) {
        this.menuView = menuView
        this.menuView.addGridTypeListener(this)
    }

    /**
     * onRightArrow moves the grid picker to the next grid type (1), onLeftArrow to the previous one (2).
     */
    override fun onRightArrow() {
        menuView.moveGridType(1)
    }

    override fun onLeftArrow() {
        menuView.moveGridType(2)
    }
}
