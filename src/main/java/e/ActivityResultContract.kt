package e

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    /**
     * A non-null result lets the caller skip launching the intent; the default null means the
     * intent must be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert result obtained from
     * [Activity.setResult][android.app.Activity.setResult] to an output of
     * the contract.
     *
     * @param resultCode - integer passed to [Activity.setResult][android.app.Activity.setResult]
     * @param intent - intent passed to [Activity.setResult][android.app.Activity.setResult]
     * or null if no data was provided
     */
    @Suppress("WeakerAccess")
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * A result that the contract can hand back at once, without launching an activity.
     */
    class SynchronousResult<T> internal constructor(val value: T)
}
