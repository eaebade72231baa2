package app.session2;

/**
 * Receives per-frame events: onFrame gets the frame id, elapsed time and pointer position.
 */
public interface FrameListener {
    void onTick();
    void onPress(AdCallback callback);
    void onFrame(long frameId, float deltaTime, int mouseX, int mouseY);
}
