/*
 * A pure delegate: every Screen lifecycle call goes straight to next, with no state or timing of
 * its own. The wrapped screen therefore sees exactly the calls this one gets, dispose included.
 */
package display;

import com.badlogic.gdx.Screen;

/**
 * The screen a menu-to-game switch goes to: it hands every call on to the game screen built for
 * the chosen mode and grid.
 */
public class ScreenTransition implements Screen {
    public final Screen next;

    public ScreenTransition(Screen next) {
        this.next = next;
    }

    @Override
    public void show() {
        next.show();
    }

    @Override
    public void render(float delta) {
        next.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        next.resize(width, height);
    }

    @Override
    public void pause() {
        next.pause();
    }

    @Override
    public void resume() {
        next.resume();
    }

    @Override
    public void hide() {
        next.hide();
    }

    @Override
    public void dispose() {
        next.dispose();
    }
}
