/*
 * Static pass-throughs for an AccessibilityRecord's maximum scroll offsets: the outer setters
 * forward to ScrollApi, whose methods call the record's own getters and setters directly. Nothing
 * is checked, clamped or stored here, so a null record fails with a NullPointerException at the
 * record call.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityRecord;

/**
 * Helper for setting the maximum scroll fields of an accessibility record.
 */
public class AccessibilityScrollHelper {

    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        ScrollApi.setMaxScrollXValue(record, maxScrollX);
    }

    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        ScrollApi.setMaxScrollYValue(record, maxScrollY);
    }

    public static class ScrollApi {
        public static int getMaxScrollX(AccessibilityRecord record) {
            return record.getMaxScrollX();
        }

        public static int getMaxScrollY(AccessibilityRecord record) {
            return record.getMaxScrollY();
        }

        public static void setMaxScrollXValue(AccessibilityRecord record, int maxScrollX) {
            record.setMaxScrollX(maxScrollX);
        }

        public static void setMaxScrollYValue(AccessibilityRecord record, int maxScrollY) {
            record.setMaxScrollY(maxScrollY);
        }
    }
}
