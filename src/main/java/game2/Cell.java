package game2;

import a2.i_2;
import a2.j_2;

import app.bounds.BoundsHolder;
import app.bounds.SizeConfig;
import app.game4.GameScreen;

import n1.k_2;
import n1.l_2;

public class Cell {

    public k_2 sprite;
    public Face face;
    public int index;
    public boolean active;

    /**
     * index, from 0 to 7, picks both the body texture here and the mouth textures in Face.
     */
    public Cell(GameScreen app, int index, i_2 bounds, SizeConfig faceConfig,
                BoundsHolder eyeConfig) {
        this.index = index;
        sprite = app.resources.getAssets().e("gamescreen.atlas")
                .B(colorName(index));
        sprite.B(bounds.f, bounds.g, bounds.h, bounds.i);
        sprite.E(bounds.h / 2f, bounds.i / 2f);
        // Face keeps this same sprite as its body and reads it at every draw, so moving or
        // rotating the sprite moves the face too.
        face = new Face(app, index, sprite, faceConfig, eyeConfig);
    }

    public void draw(l_2 batch) {
        // The body is drawn first so the face lands over it.
        sprite.k(batch);
        face.draw(batch);
    }

    /**
     * Only indexes 0 to 7 have a name; any other index returns the initial value unchanged.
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

    public j_2 getCenter(){
        // Allocates a new j_2 on every call.
        return sprite.l().b(new j_2());
    }

    public Face getFace() {
        return face;
    }

    public i_2 getBounds() {
        return sprite.l();
    }

    public k_2 getSprite() {
        return sprite;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
