package app.session3;

/**
 * Told the outcome of the interactive sign-in.
 */
public interface SessionListener {
    void onSignedIn();

    void onSignInFailed();
}
