package app.session3;

import app.game5.GameMode;

import app.menu2.GridType;

public interface SessionCallbacks {
    /**
     * Here matchId is a primitive long, while sendMessage takes a Long that may be null.
     */
    void sendRequest(final GridType type, final GameMode mode, final long matchId, final SignInCallback options);

    void sendMessage(final GridType type, final GameMode mode, Long matchId);

    void setListener(final SessionListener listener);

    void setOptions(final SignInCallback options);

    boolean isRunning();

    int getState();
}
