/*
 * Shared ViewCallbacks implementation with no members of its own, reached through INSTANCE.
 */
package app.compat2;

public final class NoOpCallbacks implements ViewCallbacks {

    public static final NoOpCallbacks INSTANCE = new NoOpCallbacks();
}
