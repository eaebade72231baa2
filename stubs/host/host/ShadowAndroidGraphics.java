/*
 * Stand-in for the GL surface of libGDX's Android backend under Robolectric: a shadow of
 * AndroidGraphics. There is no EGL here, so the surface view gets no GL thread, checkGL20
 * answers true, and onSurfaceCreated installs the GL20 stand-in instead of asking EGL for a
 * context. The start program (GameHost) then drives onSurfaceChanged and onDrawFrame itself.
 */
package host;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;
import com.badlogic.gdx.graphics.glutils.GLVersion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Replaced methods set the real object's private fields by reflection, so the real onDrawFrame,
 * which the host calls itself, finds the state it reads.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /** The GL stand-in of the surface created last. */
    public static StandInGL20 current;

    @RealObject
    private AndroidGraphics real;

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected GLSurfaceView20 createGLSurfaceView(AndroidApplicationBase application, ResolutionStrategy strategy) {
        // Queued events are dropped, unlike GLSurfaceView, which runs them on its GL thread; pause
        // and resume likewise have no thread to stop.
        return new GLSurfaceView20(application.getContext(), strategy) {
            @Override
            public void queueEvent(Runnable r) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }
        };
    }

    /** The host draws the frames; the view has no GL thread to wake. */
    @Implementation
    protected void requestRendering() {
    }

    @Implementation
    protected void setContinuousRendering(boolean continuous) {
        ReflectionHelpers.setField(real, "isContinuous", continuous);
    }

    /** The host's thread stands in for the GL thread: the frame that disposes the game runs here. */
    @Implementation
    protected void destroy() {
        ReflectionHelpers.setField(real, "running", false);
        ReflectionHelpers.setField(real, "destroy", true);
        real.onDrawFrame(null);
    }

    @Implementation
    protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
        current = new StandInGL20();
        real.setGL20(current.gl);
        ReflectionHelpers.setField(real, "glVersion",
                new GLVersion(Application.ApplicationType.Android, "OpenGL ES 2.0 stand-in", "stand-in", "stand-in"));
        ReflectionHelpers.setField(real, "lastFrameTime", ShadowSystem.nanoTime());
    }
}
