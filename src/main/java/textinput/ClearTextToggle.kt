package textinput

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * End icon of a text input that clears the field; the icon shows only while there is text.
 */
class ClearTextToggle(private val layout: TextInputLayout) {

    val editText: EditText? = layout.editText

    /** Shows the clear icon while the field has text and hides it once the field is empty. */
    fun refreshIconState() {
        layout.isEndIconVisible = !editText?.text.isNullOrEmpty()
    }
}
