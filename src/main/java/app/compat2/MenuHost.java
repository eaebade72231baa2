package app.compat2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the menu providers of a menu host and forwards menu calls to them.
 */
public class MenuHost {
    /**
     * Copy-on-write list, so a provider may add or remove providers from inside a callback; a
     * running loop keeps its snapshot.
     */
    public final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    public final Runnable invalidateCallback;

    /**
     * Internal data structure that allows us to remove observers in {@link #removeMenuProvider(MenuProvider)}
     */
    public final Map<MenuProvider, LifecycleBinding> menuEntries = new HashMap<>();

    /**
     * Internal holder for the lifecycle and observer bound to a {@link MenuProvider}
     */
    public static class LifecycleBinding {
        /**
         * Lifecycle observer and the lifecycle that it is bound to.
         */
        public androidx.lifecycle.Lifecycle lifecycle;
        public androidx.lifecycle.LifecycleEventObserver observer;

        /**
         * Clears the observer but keeps the lifecycle reference.
         */
        public void detach() {
            this.lifecycle.removeObserver(observer);
            observer = null;
        }
    }

    public MenuHost(Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }

    /**
     * Adds a {@link MenuProvider} to this host and runs the invalidate callback.
     */
    public void addMenuProvider(MenuProvider provider) {
        // No duplicate check: a provider added twice is called twice, and one removal drops only
        // the first copy.
        menuProviders.add(provider);
        invalidateCallback.run();
    }

    /**
     * Calls {@link MenuProvider#createMenu(Menu, MenuInflater)} on every registered menu provider.
     *
     * @param menu the menu to fill
     * @param menuInflater the inflater for the menu
     */
    public void createMenu(Menu menu, MenuInflater menuInflater) {
        for (MenuProvider menuProvider : menuProviders) {
            menuProvider.createMenu(menu, menuInflater);
        }
    }

    /**
     * Calls {@link MenuProvider#prepareMenu(Menu)} on every registered menu provider.
     *
     * @param menu the menu to prepare
     */
    public void prepareMenu(Menu menu) {
        for (MenuProvider menuProvider : menuProviders) {
            menuProvider.prepareMenu(menu);
        }
    }

    /**
     * Calls {@link MenuProvider#handleMenuItem(MenuItem)} on the registered menu providers
     * until one of them handles the item.
     *
     * @param menuItem the menu item that was selected
     * @return false if the event wasn't handled
     */
    public boolean handleMenuItem(MenuItem menuItem) {
        // Providers are asked in registration order; the first one returning true stops the loop.
        for (MenuProvider menuProvider : menuProviders) {
            if (menuProvider.handleMenuItem(menuItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls {@link MenuProvider#onMenuClosed(Menu)} on every registered menu provider.
     *
     * @param menu the menu that is in the process of closing
     */
    public void onMenuClosed(Menu menu) {
        for (MenuProvider menuProvider : menuProviders) {
            menuProvider.onMenuClosed(menu);
        }
    }

    /**
     * Removes a {@link MenuProvider} from this host, detaches its stored lifecycle binding if any,
     * and runs the invalidate callback.
     */
    public void removeMenuProvider(MenuProvider provider) {
        menuProviders.remove(provider);
        LifecycleBinding lifecycleBinding = menuEntries.remove(provider);
        // A provider with no stored binding has nothing to detach.
        if (lifecycleBinding != null) {
            lifecycleBinding.detach();
        }
        // The callback runs even when the provider was not registered.
        invalidateCallback.run();
    }
}
