/*
 * Tests the BACK double-press in ButtonInputProcessor. Gdx.app is replaced by a proxy that counts
 * exit calls and returns null for every other method. The PlatformUtil handed to setToaster
 * records each toast text. Input stays ignored until setInputEnabled(true), and
 * backHandler.lastPressTime is moved back by hand to fake a slow second press.
 */
package app.input2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.session2.PlatformUtil;

/** BACK in the menu: a hint on the first press, exit on a quick second one. */
public class ButtonInputProcessorTest {
    private final List<String> toasts = new ArrayList<>();
    private int exits;
    private ButtonInputProcessor input;

    @Before
    public void setUp() {
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, method, args) -> {
                    // exits counts calls to Application.exit, so the tests can see a quit without
                    // ending the process.
                    if (method.getName().equals("exit")) exits++;
                    return null;
                });
        input = new ButtonInputProcessor(new OrthographicCamera());
        input.setToaster(new PlatformUtil() {
            @Override
            public void openUrl(String url) {
            }

            @Override
            public void showToast(String text) {
                toasts.add(text);
            }
        });
    }

    @Test
    public void secondQuickBackExits() {
        // Before input is enabled BACK is not handled: keyDown returns false and no hint is shown.
        assertFalse(input.keyDown(Input.Keys.BACK));
        input.setInputEnabled(true);

        assertTrue(input.keyDown(Input.Keys.BACK));
        assertEquals(List.of("Press back one more time to quit"), toasts);
        assertEquals(0, exits);

        // A second press inside the window calls exit once and adds no second toast.
        assertTrue(input.keyDown(Input.Keys.BACK));
        assertEquals(1, exits);
        assertEquals(1, toasts.size());
    }

    @Test
    public void slowSecondBackStartsOver() {
        input.setInputEnabled(true);
        input.keyDown(Input.Keys.BACK);
        // Moving lastPressTime back by 3000 makes the next press fall outside the window, so it
        // shows the hint again instead of exiting.
        input.backHandler.lastPressTime -= 3000;

        input.keyDown(Input.Keys.BACK);
        assertEquals(0, exits);
        assertEquals(2, toasts.size());
        // Keys other than BACK are not handled, so keyDown returns false.
        assertFalse(input.keyDown(Input.Keys.A));
    }
}
