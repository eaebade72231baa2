/*
 * Adds one extra frame draw after each pause. onPause queues redrawTask on a single background
 * thread, which waits about 100 ms and then calls onDrawFrame on the backend's graphics.
 */
package uk.eldatra.blockfriends;

import com.badlogic.gdx.backends.android.AndroidApplication;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PatchedAndroidApplication extends AndroidApplication {
    /**
     * A single thread, so queued redraws from repeated pauses run one after another.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Runnable redrawTask = new Runnable() {

        @Override
        public void run() {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            graphicsOf(PatchedAndroidApplication.this).onDrawFrame(null);
        }
    };

    @Override
    public void onPause() {
        // Draws one more frame on a background thread shortly after pausing.
        executor.submit(redrawTask);

        super.onPause();
    }

    /**
     * Static accessor for the inherited graphics field, used by redrawTask.
     */
    public static AndroidGraphics graphicsOf(PatchedAndroidApplication application) {
        return application.graphics;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
