package app.game5;

import graphics.Actor;

public class ModeItem {
    public final int mode;
    public Actor image;
    public ModeItem(int mode, Actor image){
        this.mode = mode;
        this.image = image;
    }

    /**
     * Each carousel slot needs its own Actor so its bounds can be set apart from other slots.
     */
    public ModeItem copy(){
        return new ModeItem(mode, new Actor(image));
    }

    @Override
    public String toString() {
        return " " + image.getName() + " ModeTYpe: " + mode;
    }
}
