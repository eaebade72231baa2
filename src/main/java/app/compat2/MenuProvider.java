/*
 * Contract for adding items to a host menu. Only createMenu and handleMenuItem must be
 * implemented. prepareMenu and onMenuClosed default to doing nothing.
 */
package app.compat2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Supplies menu items to a {@link MenuHost}: it creates them, prepares them before each show,
 * handles a selected item and hears when the menu closes.
 */
public interface MenuProvider {
    void createMenu(Menu menu, MenuInflater menuInflater);

    default void prepareMenu(Menu menu) {
    }

    /** Returns true when this provider handled the item. */
    boolean handleMenuItem(MenuItem menuItem);

    default void onMenuClosed(Menu menu) {
    }
}
