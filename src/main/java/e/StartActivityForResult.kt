/*
 * Launches any Intent as given and returns the raw code and data as an ActivityResult. It keeps
 * the base null synchronous result, so every call launches.
 */
package e

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    companion object {}
    /**
     * The given intent is launched unchanged; code and data come back wrapped, unparsed.
     */
    override fun createIntent(context: Context, input: Intent) = input
    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
