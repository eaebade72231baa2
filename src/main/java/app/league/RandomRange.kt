/*
 * Uniform random integers with both bounds included.
 */
package app.league

import java.util.Random

/**
 * Random whole numbers between two bounds, both included (the score bonuses).
 */
class RandomRange {
    private val generator = Random()

    /**
     * random(5, 8) is 5 plus nextInt(4), so it gives 5 to 8.
     */
    fun random(min: Int, max: Int): Int = min + generator.nextInt(max - min + 1)
}
