/*
 * Multiplier calls this once for each actual step change, never when the step is clamped.
 */
package bonus;

/**
 * Told when the score multiplier changes: true when it went up, false when it went down.
 */
public interface MultiplierListener {
    void onMultiplierChanged(boolean up);
}
