/*
 * Shows a carousel of the two grid types, with 3x3 first and the selection starting at index 0.
 * prepare loads the sprites from the menu atlas and places each image by its offset from the
 * selection. setSelected moves the selection one step and tweens every image to its new place. It
 * keeps animating true for the length of the slide, so swipes and further selections are refused.
 * Arrow releases only tell the registered listeners, while swipes call setSelected directly.
 */
package app.menu2

import app.game4.GameApp
import app.input2.SwipeTarget
import app.layout5.GridLayoutParams
import app.sprite.TouchListener
import audio.SoundPlayer
import aurelienribon.tweenengine.BaseTween
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenCallback
import aurelienribon.tweenengine.TweenManager
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.math.Rectangle
import ui.menu.ArrowButtons

/**
 * The grid picker: the image of the chosen grid type in the middle, its neighbours half off the
 * screen edges under the edge shadows, its name above, and two arrows. An arrow or a horizontal
 * drag slides the images one place over. prepare must run before anything else; update must be
 * called every frame.
 */
class GridTypeView(private val gameRunner: GameApp, val gridParams: GridLayoutParams) :
    TouchListener, SwipeTarget {

    /**
     * The index order sets the carousel order: 3x3 is at 0 and 4x4 at 1, so selected 0 picks 3x3.
     */
    private val gridTypes = arrayOf(GridType.GRID_3X3, GridType.GRID_4X4)
    private var selected = 0
    private var animating = false
    private val tweens = TweenManager()
    private val listeners = ArrayList<GridTypeListener>()

    private lateinit var images: List<Sprite>
    private lateinit var texts: List<Sprite>
    private lateinit var masks: MenuMaskView
    private lateinit var arrows: ArrowButtons

    fun prepare() {
        val atlas = gameRunner.resources.assets.getAtlas("menuscreen.atlas")
        val textRect = gridParams.layoutBounds.textRect
        // Sprite names are built from the size, for example gridtype3x3 and gridtypetext4x4.
        images = gridTypes.map { atlas.createSprite("gridtype" + label(it)) }
        texts = gridTypes.map {
            atlas.createSprite("gridtypetext" + label(it)).apply {
                setBounds(textRect.x, textRect.y, textRect.width, textRect.height)
            }
        }
        for (i in images.indices) {
            // With selected 0, the 3x3 image sits in the middle and the 4x4 image on the right.
            val rect = slotRect(i - selected)
            images[i].setBounds(rect.x, rect.y, rect.width, rect.height)
        }
        masks = MenuMaskView(gameRunner, gridParams.maskParams)
        masks.createMasks()
        arrows = ArrowButtons(gameRunner, gridParams.arrowParams)
        // Given the starting index, just as setSelected passes the new index after each move.
        arrows.createArrowButtons(selected)
    }

    private fun label(gridType: GridType): String = "${gridType.size}x${gridType.size}"

    /**
     * The place of an image that is `offset` steps from the chosen one: -1 left, 0 middle, 1 right.
     */
    private fun slotRect(offset: Int): Rectangle {
        // LayoutBounds holds the middle image, then its copies half off the right and left edges,
        // then the text rect.
        val bounds = gridParams.layoutBounds
        // Only the sign matters, which is enough for two images: any negative offset takes the
        // left place.
        return when {
            offset < 0 -> bounds.leftImage
            offset > 0 -> bounds.rightImage
            else -> bounds.centerImage
        }
    }

    fun getGridType(): GridType = gridTypes[selected]

    fun addListener(listener: GridTypeListener) {
        listeners.add(listener)
    }

    /**
     * 1 shows the next grid type, 2 the previous one (the codes of a drag to the left and to the
     * right). Ignored while sliding or at either end.
     */
    fun setSelected(direction: Int) {
        val next = when (direction) {
            1 -> selected + 1
            2 -> selected - 1
            else -> return
        }
        // The range is checked before anything changes. At index 1, direction 1 gives 2 and is
        // dropped, so nothing slides and no sound plays.
        if (animating || next < 0 || next >= gridTypes.size) return
        selected = next
        animating = true
        arrows.setArrowState(selected)
        for (i in images.indices) {
            // After a move from 0 to 1, image 0 gets offset -1 and slides left, and image 1 gets
            // offset 0 and slides to the middle.
            val rect = slotRect(i - selected)
            // Tween type 1 is the position in the Sprite accessor.
            Tween.to(images[i], 1, SLIDE_SECONDS).target(rect.x, rect.y).start(tweens)
        }
        // A delayed call clears animating when the slide ends. It runs only while update keeps
        // feeding the tween manager.
        Tween.call(object : TweenCallback {
            override fun onEvent(type: Int, source: BaseTween<*>?) {
                animating = false
            }
        }).delay(SLIDE_SECONDS).start(tweens)
        SoundPlayer.getInstance().play("swoosh.ogg")
    }

    fun update(delta: Float) {
        // Drives both the slides and the end-of-slide call; without it animating stays true.
        tweens.update(delta)
    }

    fun draw(spriteBatch: SpriteBatch) {
        // Images are drawn first, then the edge shadows over them, then only the chosen type's
        // name and the arrows on top.
        for (image in images) {
            image.draw(spriteBatch)
        }
        masks.draw(spriteBatch)
        texts[selected].draw(spriteBatch)
        arrows.draw(spriteBatch)
    }

    /**
     * Only arrow touches are claimed on touch down.
     */
    override fun onTouchDown(mouseX: Int, mouseY: Int): Boolean = arrows.isArrowTouched(mouseX, mouseY)

    override fun onTouchUp(mouseX: Int, mouseY: Int): Boolean {
        // Both arrows get the release; the left one wins if both report it.
        val left = arrows.isLeftArrowReleased(mouseX, mouseY)
        val right = arrows.isRightArrowReleased(mouseX, mouseY)
        if (left) {
            listeners.forEach { it.onLeftArrow() }
        } else if (right) {
            listeners.forEach { it.onRightArrow() }
        }
        // Returns whether either arrow was released, without changing the selection here.
        return left || right
    }

    /**
     * Drags are taken anywhere in the picker's band, not only on the images.
     */
    override fun contains(x: Float, y: Float): Boolean = gridParams.rect.contains(x, y)

    override fun isLocked(): Boolean = animating

    override fun onSwipe(direction: Int) {
        setSelected(direction)
    }

    companion object {
        const val SLIDE_SECONDS = 0.3f
    }
}
