/*
 * Receives the success or failure of PlayServices.signIn.
 */
package app.session3;

/**
 * Told the outcome of the interactive sign-in.
 */
public interface SignInListener {
    void onSignedIn();

    void onSignInFailed();
}
