package textinput

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * End icon of a password input that shows or masks the typed password.
 */
class PasswordVisibilityToggle(private val layout: TextInputLayout) {

    val editText: EditText? = layout.editText

    /** Redraws the icon so it matches whether the password is now shown or masked. */
    fun refreshIconState() {
        layout.refreshEndIconDrawableState()
    }
}
