package app.game5;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class ModeItem {
    public final int mode;
    public Sprite image;
    public ModeItem(int mode, Sprite image){
        this.mode = mode;
        this.image = image;
    }

    /**
     * Each carousel slot needs its own Sprite so its bounds can be set apart from other slots.
     */
    public ModeItem copy(){
        return new ModeItem(mode, new Sprite(image));
    }

    @Override
    public String toString() {
        return " ModeTYpe: " + mode;
    }
}
