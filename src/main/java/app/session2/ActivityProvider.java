package app.session2;

/**
 * Marks the holder of the hosting activity that the launcher hands to the game.
 */
public interface ActivityProvider {
}
