/*
 * Holds the names of regions in the game atlas, reached three ways: public constants, static
 * methods, and instance methods called through INSTANCE. All values are fixed literals. Nothing
 * here loads the atlas or checks a name against it.
 */
package app.constants;

/**
 * Region names in gamescreen.atlas.
 */
public final class GameConstants {

    /**
     * The class declares no constructor, so the default one stays public. INSTANCE is the shared
     * object the instance getters are called on.
     */
    public static final GameConstants INSTANCE = new GameConstants();

    public static final String BACKGROUND = "background";
    public static final String TEXT_STUCK = "textStuck";
    public static final String ARROW_BOTTOM = "arrowBottom";
    public static final String LEVEL_INFO_FRAME = "levelInfoFrame";

    public static String veil() {
        return "blackVeil";
    }

    public static String starName() {
        return "star";
    }

    public static String redStarName() {
        return "redStar";
    }

    /**
     * The region whose proportions size the level-info panels.
     */
    public static String levelInfoFilterName() {
        return "levelInfoFilter";
    }

    /** The multiplier badges x1.5, x2, x2.5 and x3. */
    public static final String[] MULTIPLIERS = {"multiplier1", "multiplier2", "multiplier3", "multiplier4"};

    /**
     * The multiplier badge for the given step above x1 (1 to 4).
     */
    public static String multiplierName(int step) {
        // The index is step minus 1, so step 1 gives multiplier1 and step 4 gives multiplier4. A
        // step of 0 or 5 throws ArrayIndexOutOfBoundsException.
        return MULTIPLIERS[step - 1];
    }

    /**
     * Instance methods rather than static ones, so callers reach them through INSTANCE.
     */
    public String getPrimaryRegion() {
        return "restartButton";
    }

    public String getSecondaryRegion() {
        return "restartButtonPressed";
    }

    public String fullSpriteName() {
        return "movesFull";
    }

    public String lowSpriteName() {
        return "movesLow";
    }

    public String getTimerRegionName() {
        return "timerBorder";
    }

    public String getCenterRegionName() {
        return "timerCenter";
    }

    public String getLeftRegionName() {
        return "timerLeft";
    }

    public String getGearRegionName() {
        return "gear";
    }
}
