package app.compat2;

/**
 * Callbacks a view helper hands its events to; {@link NoOpCallbacks} ignores them all.
 */
public interface ViewCallbacks {
}
