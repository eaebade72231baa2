/*
 * Declares the platform services the shared game code calls: opening a URL and showing a toast.
 */
package app.session2;

public interface PlatformUtil {
    /**
     * final on interface parameters does not bind implementations, which may declare them either
     * way.
     */
    void openUrl(final String url);
    void showToast(final String text);
}
