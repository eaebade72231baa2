/*
 * Keeps the tutorial's asset names in one place as static strings, each accessor returning a fixed
 * literal. arrowsAtlas returns the same atlas name, so the arrow regions are looked up in the
 * tutorial atlas.
 */
package assets;

/**
 * Atlas and region names of the first-run tutorial.
 */
public final class AssetNames {

    /** The tutorial atlas, and the picture under the tutorial board. */
    public static final String atlasName = "tutorial.atlas";
    public static final String regionName = "tutorialFooter";

    public static String firstPraiseName() {
        return "firstPraise";
    }

    public static String secondPraiseName() {
        return "secondPraise";
    }

    public static String thirdPraiseName() {
        return "thirdPraise";
    }

    public static String tutorialHeader() {
        return "tutorialHeader";
    }

    /**
     * Returns the shared atlas constant rather than a separate name.
     */
    public static String arrowsAtlas() {
        return atlasName;
    }

    public static String arrowRight() {
        return "arrowRight";
    }

    public static String arrowLeft() {
        return "arrowLeft";
    }

    public static String verticalRightArrow() {
        return "verticalRightArrow";
    }

    public static String verticalLeftArrow() {
        return "verticalLeftArrow";
    }
}
