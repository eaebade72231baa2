package app.menu2

import game.screen2.GameController

class MenuScreenListener : GridTypeListener {

    private lateinit var menuView: GameController

    /**
     * Must be called before onShow or onHide, or the lateinit field throws. It also registers this
     * listener.
     */
    fun attach(menuView: GameController) {
        this.menuView = menuView
        this.menuView.addGridTypeListener(this)
    }

    /**
     * onShow moves the grid picker to the next grid type (1), onHide to the previous one (2).
     */
    override fun onShow() {
        menuView.moveGridType(1)
    }

    override fun onHide() {
        menuView.moveGridType(2)
    }
}
