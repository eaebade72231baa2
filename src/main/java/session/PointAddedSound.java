/*
 * The counter belongs to each instance, so two instances cycle independently.
 */
package session;

/**
 * Names the tick played for each point counted on an overlay. The six ticks are used in turn.
 */
public class PointAddedSound {
    private int index;

    public String getSound() {
        // From 0 the first call gives 1; at 6 it wraps, since 6 % 6 + 1 = 1.
        index = index % 6 + 1;
        return "tabloPointV" + index + ".ogg";
    }
}
