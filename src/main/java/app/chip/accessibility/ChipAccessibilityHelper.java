/*
 * getVisibleVirtualViews decides which of the two ids are reported, and
 * onPopulateNodeForVirtualView fills each node's description, bounds, click action and enabled
 * state from the wrapped chip.
 */
package app.chip.accessibility;

import accessibility.AccessibilityAction;
import accessibility.AccessibilityNodeWrapper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touchhelper.VirtualViewTouchHelper;

/** Exposes the chip body (virtual view 0) and its close icon (virtual view 1) to accessibility services. */
public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {
    public final Chip chip;

    /**
     * The second chip goes to the superclass as the host view; the first is the one read for text,
     * bounds and state.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        Rect rect = Chip.w;
        Chip chip = this.chip;
        // Id 0 is always listed; id 1 is added only when chip.c() is true, drawable e is non-null
        // with its close icon visible, and h is non-null.
        arrayList.add(0);
        if (chip.c()) {
            ChipContentDrawable chipDrawable = chip.e;
            if ((chipDrawable != null && chipDrawable.closeIconVisible) && chip.h != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeWrapper accessibilityNodeWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeWrapper.info;
        // Every id other than 1 gets an empty description and the shared bounds Chip.w.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.w);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            // Falls back to a formatted string built from the chip text, using an empty string
            // when the text is null or empty; trim removes any leading or trailing whitespace from
            // the result.
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131951892, text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        accessibilityNodeWrapper.addAction(AccessibilityAction.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
