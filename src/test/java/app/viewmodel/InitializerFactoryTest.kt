/*
 * Tests the factory built by FactoryBuilder inside a ViewModelProvider. When two initializers are
 * added for one class, the later one builds it, and asking for a class with no initializer throws
 * IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class InitializerFactoryTest {

    class Counter(val start: Int) : ViewModel()

    class Other : ViewModel()

    @Test
    fun providerUsesTheLastMatchingInitializer() {
        val builder = FactoryBuilder()
        builder.addInitializer(Counter::class) { Counter(1) }
        builder.addInitializer(Counter::class) { Counter(2) }
        val provider = ViewModelProvider(ViewModelStore(), builder.build())

        /**
         * A start value of 2 shows the second initializer won.
         */
        assertEquals(2, provider[Counter::class.java].start)
        assertThrows(IllegalArgumentException::class.java) { provider[Other::class.java] }
    }
}
