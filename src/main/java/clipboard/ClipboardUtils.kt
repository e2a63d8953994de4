package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies text to the system clipboard.
 */
object ClipboardUtils {

    /** Puts [text] on the clipboard as plain text, replacing what was there. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
