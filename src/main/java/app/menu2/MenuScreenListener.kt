package app.menu2

import game.screen2.GameController

class MenuScreenListener : GridTypeListener {

    private lateinit var menuUpdater: GameController

    /**
     * Must be called before onShow or onHide, or the lateinit field throws. It also registers this
     * listener.
     */
    fun attach(menuUpdater: GameController) {
        this.menuUpdater = menuUpdater
        this.menuUpdater.addListener(this)
    }

    /**
     * Shown sets level 1; hidden sets level 2.
     */
    override fun onShow() {
        menuUpdater.setLevel(1)
    }

    override fun onHide() {
        menuUpdater.setLevel(2)
    }
}
