package app.options;

/**
 * Where a {@link app.request.Request} comes from.
 */
public interface RequestSource {
}
