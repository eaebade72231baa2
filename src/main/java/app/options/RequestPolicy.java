package app.options;

/**
 * The policy a {@link app.request.RequestConfig} hands to its requests; the config shares it.
 */
public interface RequestPolicy {
}
