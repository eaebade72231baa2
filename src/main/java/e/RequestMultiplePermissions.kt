/*
 * Requests several permissions at once and maps each name to whether it was granted.
 * getSynchronousResult answers at once when nothing is asked or everything is already granted.
 * Otherwise the companion's intent carries the names, and parseResult pairs the returned names
 * with their grant codes.
 */
package e

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import e.ActivityResultContract.SynchronousResult

class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    companion object {
        /**
         * The permissions go in the same extra that parseResult reads back.
         */
        fun createIntent(input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }

    /**
     * Building the intent needs no Context, so this forwards to the companion version.
     */
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, @JvmSuppressWildcards Boolean>>? {
        // An empty request resolves at once to an empty map, with no intent launched.
        if (input.isEmpty()) {
            return SynchronousResult(mapOf())
        }

        // Only if every entry compares equal to PERMISSION_GRANTED is an all-true map returned at
        // once; otherwise null, and the request is launched.
        val allGranted = input.all {
            androidx.core.content.ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        // associateWith keys the map by permission name, so a name listed twice appears once.
        return if (allGranted) SynchronousResult(input.associateWith { true }) else null
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, @JvmSuppressWildcards Boolean> {
        // A cancelled or data-less result yields an empty map, not a map of denials.
        if (resultCode != RESULT_OK) return mapOf()
        if (intent == null) return mapOf()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        return if (grantResults == null || permissions == null) {
            mapOf()
        } else {
            // grantResults and permissions are parallel arrays as per the intents contract
            (permissions zip grantResults.map {
                it == PERMISSION_GRANTED
            }).toMap()
        }
    }
}
