/*
 * Checks GameStartStorage against a real SharedPreferences file. Setup puts a proxy in Gdx.app
 * whose every call returns the same Preferences, so the storage gets that file whatever it asks
 * for, and teardown clears Gdx.app.
 */
package storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.session2.AppVersion;

@RunWith(RobolectricTestRunner.class)
public class GameStartStorageTest {

    @Before
    public void preferences() {
        Preferences preferences = new AndroidPreferences(RuntimeEnvironment.getApplication()
                .getSharedPreferences(GameStartStorage.PREFERENCES_FILES, Context.MODE_PRIVATE));
        // The handler ignores which method is called and its arguments.
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, method, args) -> preferences);
    }

    @After
    public void noApplication() {
        // Gdx.app is static, so the proxy would otherwise stay in place for later tests in the
        // same JVM.
        Gdx.app = null;
    }

    /** The restart-button tutorial shows until it was shown for this app version, then again for a new one. */
    @Test
    public void restartTutorialShowsOncePerAppVersion() {
        // The stored version decides: after saveAppVersion, 1.0 reads as shown, while a storage
        // for 1.1 does not.
        GameStartStorage storage = new GameStartStorage(new AppVersion("1.0"));
        assertFalse(storage.isResetTutorialShown());
        storage.saveAppVersion();
        assertTrue(storage.isResetTutorialShown());
        assertFalse(new GameStartStorage(new AppVersion("1.1")).isResetTutorialShown());
    }
}
