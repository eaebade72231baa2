/*
 * Fakes Gdx.files and Gdx.app with dynamic proxies. proxy turns each interface call into its
 * method name and argument array for a small answer function. Tests call install before loading
 * level files or preferences and remove afterwards, so later tests see no fake.
 */
package app.league

import com.badlogic.gdx.Application
import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.files.FileHandle
import java.io.File
import java.lang.reflect.Proxy

/**
 * What the puzzle code asks of libGDX, without a device: internal files from src/main/assets and
 * preferences kept in memory (a fresh, empty store on every install).
 */
object GdxFakes {
    fun install() {
        // Only internal lookups answer, with the path resolved under src/main/assets from the
        // working directory; every other Files method returns null.
        Gdx.files = proxy(Files::class.java) { name, args ->
            if (name == "internal") FileHandle(File("src/main/assets", args[0] as String)) else null
        }
        // A new map on each install, so stored values never carry over between tests.
        val stored = HashMap<String, Any?>()
        val preferences = proxy(com.badlogic.gdx.Preferences::class.java) { name, args ->
            when {
                name.startsWith("put") -> { stored[args[0] as String] = args[1]; null }
                // A get for a key never put returns its second argument, the default the caller
                // passed.
                name.startsWith("get") -> stored.getOrDefault(args[0] as String, args[1])
                else -> null
            }
        }
        // Every getPreferences call gets the same store, whatever name it asks for.
        Gdx.app = proxy(Application::class.java) { name, _ -> if (name == "getPreferences") preferences else null }
    }

    fun remove() {
        Gdx.files = null
        Gdx.app = null
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        })
}
