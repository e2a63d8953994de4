package textinput

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * End icon of a dropdown input that opens or closes its list of choices.
 */
class DropdownToggle(private val layout: TextInputLayout) {

    /** Opens the dropdown when it is closed and closes it when it is open. */
    fun toggleDropdown() {
        val field = layout.editText as? AutoCompleteTextView ?: return
        if (field.isPopupShowing) {
            field.dismissDropDown()
        } else {
            field.requestFocus()
            field.showDropDown()
        }
    }
}
