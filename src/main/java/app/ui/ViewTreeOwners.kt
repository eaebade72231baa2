package app.ui

import android.view.View

/**
 * Assigns [owner] as the saved state owner of this view.
 */
fun View.setViewTreeSavedStateOwner(owner: SavedStateOwner?) {
	// Passing null stores null under this key, which clears the owner.
	setTag(uk.eldatra.blockfriends.R.id.view_tree_saved_state_registry_owner, owner)
}
