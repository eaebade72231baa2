package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * ClickableSpan that, when clicked, performs an action on its callback
 * with the span id passed in the action arguments.
 */
public final class AccessibleClickSpan extends ClickableSpan {

    // The id passed along in the action arguments.
    public final int spanId;

    // Receives the action on click.
    public final AccessibilityNodeInfoCompat callback;

    // The action to be performed on click.
    public final int actionId;

    /**
     * The callback must be non-null, since onClick uses it without a check.
     */
    public AccessibleClickSpan(int spanId, AccessibilityNodeInfoCompat callback,
                               int actionId) {
        this.spanId = spanId;
        this.callback = callback;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        // Each click builds a new Bundle, so arguments never carry over from an earlier click.
        Bundle arguments = new Bundle();
        // The callback reads the span id under this key, so both sides must use the same string.
        arguments.putInt(
                "ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);

        callback.performAction(actionId, arguments);
    }
}
