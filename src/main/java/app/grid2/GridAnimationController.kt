package app.grid2

import game2.Board

class GridAnimationController {

    var callback: GridAnimationCallback? = null
    private var animations = b1.h_2()

    fun updateAnimations(delta: Float) {
        animations.h(delta)
    }

    fun animateGrid(delay: Float, grid: Board) {
        val timeline = b1.c_2.G()
        timeline
            .L(delay)

        val cellsAnimation = b1.c_2.F()

        // Every cell receives a tween built with the same parameters.
        grid.cells.forEach { row ->
            row.forEach { cell ->
                cellsAnimation.K(
                    b1.d_2.S(cell.sprite, 3, 0.3f)
                        .P(1.03f, 1.03f)
                        .s(1, 0f)
                )
            }
        }

        timeline
            .J(cellsAnimation)
            .u(::onGridAnimationEnd)
            .x(animations)
    }

    private fun onGridAnimationEnd(type: Int, source: b1.a_2<*>) {
        // Throws NullPointerException if callback is unset when this runs, so set callback before
        // animateGrid.
        this.callback!!.onAnimationEnd()
    }
}
