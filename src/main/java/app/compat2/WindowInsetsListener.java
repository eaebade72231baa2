package app.compat2;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Listener for applying window insets to a view.
 */
public interface WindowInsetsListener {

	/**
	 * Apply some custom insets handling or just override it.
	 *
	 * @param view the view which owns this listener.
	 * @param insets the window's content insets
	 * @return the same or consumed insets
	 */
	WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets);
}
