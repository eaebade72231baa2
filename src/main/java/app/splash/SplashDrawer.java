package app.splash;

import com.badlogic.gdx.graphics.Camera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.splash2.SplashScreen2;
import app.splash2.SplashScreen;

public class SplashDrawer {

    public final SpriteBatch batch;
    /**
     * The splash view drawn by this drawer
     */
    public SplashScreen resources;


    /**
     * The camera whose projection is used for drawing
     */
    public Camera region;


    public SplashDrawer(SpriteBatch batch) {
        this.batch = batch;

    }

    /**
     * Draws the splash view
     */

    public void draw() {
        // sets the sprite batch to the camera's projection matrix

        batch.setProjectionMatrix(region.combined);
        // The projection is set each frame before drawing, so camera changes show up at once.
        resources.draw(batch);

    }


    /**
     * @function load
     *
     * Takes the splash view and the camera from the container.
     *
     * @param container the utilized splash loader
     */
    public void load(SplashScreen2 container) {
        resources = container.getSplashView();
        region = container.getOrthographicCamera();
    }
}
