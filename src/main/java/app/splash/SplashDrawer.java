package app.splash;

import com.badlogic.gdx.graphics.Camera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.splash2.SplashContainer;
import app.splash2.SplashScreen;

public class SplashDrawer {

    public final SpriteBatch batch;
    /**
     * The splash view drawn by this drawer
     */
    public SplashScreen splashView;


    /**
     * The camera whose projection is used for drawing
     */
    public Camera camera;


    public SplashDrawer(SpriteBatch batch) {
        this.batch = batch;

    }

    /**
     * Draws the splash view
     */

    public void draw() {
        // sets the sprite batch to the camera's projection matrix

        batch.setProjectionMatrix(camera.combined);
        // The projection is set each frame before drawing, so camera changes show up at once.
        splashView.draw(batch);

    }


    /**
     * @function load
     *
     * Takes the splash view and the camera from the container.
     *
     * @param container the utilized splash loader
     */
    public void load(SplashContainer container) {
        splashView = container.getSplashView();
        camera = container.getOrthographicCamera();
    }
}
