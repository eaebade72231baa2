/*
 * Pairs a coloured body sprite, picked from the game screen atlas by colour index, with a Face
 * drawn over it. Position, size and hit area all live in the sprite. Moving or scaling the sprite
 * therefore moves the face and the bounds with it.
 */
package game2;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.bounds.BoundsHolder;
import app.bounds.SizeConfig;
import app.game4.GameApp;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Cell {

    public Sprite sprite;
    public Face face;
    public int index;
    public boolean active;

    public Cell(GameApp app, int index, Rectangle bounds, SizeConfig faceConfig,
                BoundsHolder mouthConfig) {
        this.index = index;
        sprite = app.resources.getAssets().getAtlas("gamescreen.atlas")
                .createSprite(colorName(index));
        sprite.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        // Centering the origin makes scale and rotation pivot on the middle, which Face.draw
        // relies on when placing the eyes and mouth.
        sprite.setOrigin(bounds.width / 2f, bounds.height / 2f);
        // The face receives this same sprite reference, so it follows the body's position and
        // transforms.
        face = new Face(app, index, sprite, faceConfig, mouthConfig);
    }

    public void draw(SpriteBatch batch) {
        sprite.draw(batch);
        face.draw(batch);
    }

    /**
     * Indexes 0 to 7 map to atlas region names; any other index keeps the initial value.
     */
    public static String colorName(int index) {
        String tex = "";
        switch (index) {
            case 0:
                tex = "red";
                break;
            case 1:
                tex = "green";
                break;
            case 2:
                tex = "blue";
                break;
            case 3:
                tex = "yellow";
                break;
            case 4:
                tex = "green2";
                break;
            case 5:
                tex = "orange";
                break;
            case 6:
                tex = "blue2";
                break;
            case 7:
                tex = "black";
                break;
        }
        return tex;
    }

    public Vector2 getCenter(){
        // Allocates a new Vector2 on every call.
        return sprite.getBoundingRectangle().getCenter(new Vector2());
    }

    public Face getFace() {
        return face;
    }

    /**
     * Reflects the sprite's current position, scale and rotation, so Board.findCellAt tests
     * against what is on screen.
     */
    public Rectangle getBounds() {
        return sprite.getBoundingRectangle();
    }

    public Sprite getSprite() {
        return sprite;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
