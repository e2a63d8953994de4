package androidx.compose.ui.platform

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.ui.binding2.ItemPickerBinding

/** Runnable posted to a view; [kind] 12: the item picker's search field takes focus and opens the keyboard. */
class E_2(private val owner: Any?, private val kind: Int, private val arg: Any?) : Runnable {
    override fun run() {
        val input = (arg as ItemPickerBinding).searchInput
        input.requestFocus()
        val context = (owner as Fragment).context ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
