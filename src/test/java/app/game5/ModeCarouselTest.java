/*
 * Tests the mode carousel with two mode items over a layout of five slot rectangles spaced 100
 * apart. setUp registers a Sprite tween accessor and mutes sound, builds the picker, then swaps a
 * carousel made from the test modes into its carousel field. Each test reads the chosen mode
 * through picker.getCarousel(). The first test moves the slide forward by hand with
 * advanceCarousel, and the second reads the order of the padded ring of visible modes.
 */
package app.game5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

import adapters.ShapeAdapter;
import app.modes.ButtonRects;
import app.modes.ModeSelectionLayout;
import audio.SoundPlayer;
import aurelienribon.tweenengine.Tween;

/** The mode picker's carousel: MOVES by default, a swipe slides to TIME once the frames run. */
public class ModeCarouselTest {
    private ModeTypeView picker;

    @Before
    public void setUp() {
        // Tween needs an accessor registered for Sprite before it can animate one, and the
        // carousel slides sprites.
        Tween.registerAccessor(Sprite.class, new ShapeAdapter());
        // Sound goes off on the shared SoundPlayer instance, so swipes in these tests play
        // nothing.
        SoundPlayer.getInstance().setEnabled(false);
        ArrayList<Rectangle> slots = new ArrayList<>();
        for (int i = 0; i < 5; i++) slots.add(new Rectangle(i * 100f, 0f, 80f, 40f));
        // One zero-sized Rectangle fills every layout area the tests never read; only the five
        // slots have a size.
        Rectangle r = new Rectangle();
        ModeSelectionLayout layout = new ModeSelectionLayout(r, r, r, slots, new ButtonRects(r, r, r, r), r);
        Array<ModeItem> modes = new Array<>();
        modes.add(new ModeItem(1, new Sprite()));
        modes.add(new ModeItem(2, new Sprite()));
        picker = new ModeTypeView(null, layout);
        // Setting the field directly makes the picker work on these two modes instead of the
        // carousel it built.
        picker.carousel = new ModeCarousel(modes, null, layout);
    }

    private int selected() {
        return picker.getCarousel().getSelectedMode().getMode();
    }

    @Test
    public void swipeSlidesToTheOtherModeAndBack() {
        assertEquals(2, selected());

        picker.onSwipe(2);
        assertTrue(picker.isLocked());
        // A second swipe while the first one slides is dropped.
        picker.onSwipe(1);
        // Half a second of advance finishes the slide and frees the lock, so the dropped second
        // swipe has no effect.
        picker.advanceCarousel(0.5f);
        assertFalse(picker.isLocked());
        assertEquals(1, selected());

        picker.onSwipe(1);
        picker.advanceCarousel(0.5f);
        assertEquals(2, selected());
    }

    @Test
    public void threeModesPadTheRingInItsOrder() {
        Array<ModeItem> modes = new Array<>();
        for (int mode = 1; mode <= 3; mode++) modes.add(new ModeItem(mode, new Sprite()));
        StringBuilder ring = new StringBuilder();
        // With modes 1, 2, 3 the five slots read 3,1,2,3,1: the last mode comes before the first
        // and the first two come after.
        for (ModeItem slot : new ModeCarousel(modes, null, picker.carousel.layout).visibleModes) ring.append(slot.mode);
        assertEquals("31231", ring.toString());
    }
}
