package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory {

    val Main: HandlerDispatcher?

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * If building the async main-looper handler throws, Main stays null rather than
     * failing object initialisation.
     */
    init {
        val createAsync = Result.runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }
        Main = if (createAsync.isFailure) null else createAsync.getOrNull()
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        var constructor: Constructor<*>? = null
        return if (async) {
            // From API 28 the public static Handler.createAsync is called reflectively. Reflection
            // errors here propagate to the caller.
            if (Build.VERSION.SDK_INT >= 28) {
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsync.invoke(null, looper) as Handler
            } else {
                // Falls back to a plain handler when the hidden async constructor is missing
                try {
                    constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    constructor.newInstance(looper, null, true) as Handler
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else Handler(looper)
    }
}
