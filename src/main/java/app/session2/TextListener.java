package app.session2;

public interface TextListener {
    /**
     * final on interface parameters does not bind implementations, which may declare them either
     * way.
     */
    void onMessage(final String message);
    void onError(final String error);
}
