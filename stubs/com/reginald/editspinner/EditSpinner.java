// Stand-in for the EditSpinner widget library (com.reginald.editspinner), which no registry serves: an EditText with a drop-down list popup, as SurveyTextWatcher's popup-tracking case reads it.
package com.reginald.editspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ListPopupWindow;

public class EditSpinner extends EditText {

    /** The drop-down list shown under the field. */
    public final ListPopupWindow a;

    /** Whether the drop-down was showing when the current text change began. */
    public boolean k;

    public EditSpinner(Context context) {
        this(context, null);
    }

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new ListPopupWindow(context);
        a.setAnchorView(this);
    }

    /** Shows the drop-down again for the changed text, anchored under the field. */
    public void a() {
        a.show();
    }
}
