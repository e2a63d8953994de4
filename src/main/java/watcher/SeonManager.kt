package watcher

import android.text.Editable
import android.text.TextWatcher
import com.norrivia.common.view.input.NorriviaIbanInputView

/**
 * Keeps the IBAN input in the form of its mask: each '#' of the mask takes one typed character,
 * every other mask character is put in by itself ("#### ####" turns "12345" into "1234 5").
 * With an empty mask the text is left as typed.
 */
class SeonManager(private val view: NorriviaIbanInputView) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val mask = view.mask
        if (formatting || s == null || mask.isEmpty()) return
        formatting = true
        formatByMask(s, mask)
        formatting = false
    }
}

/**
 * Rewrites [s] by [mask]: each '#' of the mask takes one typed character, every other mask
 * character is put in by itself. Returns whether the text changed.
 */
fun formatByMask(s: Editable, mask: String): Boolean {
    val typed = s.filter { char -> mask.none { it != SLOT && it == char } }
    val formatted = StringBuilder()
    var next = 0
    for (maskChar in mask) {
        if (next >= typed.length) break
        formatted.append(if (maskChar == SLOT) typed[next++] else maskChar)
    }
    if (formatted.toString() == s.toString()) return false
    s.replace(0, s.length, formatted)
    return true
}

private const val SLOT = '#'
