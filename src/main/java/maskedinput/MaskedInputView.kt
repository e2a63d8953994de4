package maskedinput

import android.content.Context
import android.util.AttributeSet
import com.norrivia.common.view.input.NorriviaTextInputView

/**
 * A text input that formats what is typed by a mask, where '#' takes one typed character and any
 * other mask character is put in by itself (for example "###.###.###-##").
 */
class MaskedInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NorriviaTextInputView(context, attrs) {

    var mask: String = ""
        private set

    var iconTint: String? = null

    fun setMask(mask: String) {
        this.mask = mask
    }
}
