package app.ui

import androidx.lifecycle.LifecycleOwner

/**
 * An owner of a saved state registry that also has a lifecycle.
 */
interface SavedStateOwner: LifecycleOwner {
	/** The saved state registry. */
    val savedStateRegistry: androidx.savedstate.SavedStateRegistry

}
