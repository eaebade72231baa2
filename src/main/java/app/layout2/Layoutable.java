package app.layout2;

/**
 * Bounds are integers given as origin plus width and height.
 */
public interface Layoutable {
    void onUpdate();

    void setBounds(int x, int y, int width, int height);
}
