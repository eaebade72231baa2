/*
 * Wraps an integer mode id; getModeName maps id 1 to "TIME", 2 to "MOVES", and any other id to
 * "undefined".
 */
package app.game5;

public class GameMode {
    public int mode;

    public GameMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Ids match the ModeItem ids created in ModeTypeView.setUp.
     */
    public String getModeName() {
        switch (mode) {
            case 1: return "TIME";
            case 2: return "MOVES";
            default: return "undefined";
        }
    }

}
