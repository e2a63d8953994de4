package maskedinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import watcher.formatByMask

/**
 * Rewrites the field's text by the view's mask as the user types: typed characters fill the '#'
 * slots in order and the mask's own characters are put between them. An empty mask leaves the
 * text as typed.
 */
class MaskedTextWatcher(private val editText: EditText, private val view: MaskedInputView) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val mask = view.mask
        if (formatting || s == null || mask.isEmpty()) return
        formatting = true
        if (formatByMask(s, mask)) editText.setSelection(editText.length())
        formatting = false
    }
}
