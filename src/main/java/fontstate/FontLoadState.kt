package fontstate

import android.graphics.Typeface

/** A text's typeface while its font resource loads: the face in use, and whether the load is still pending. */
class FontLoadState(typeface: Typeface?) {

    /** The face the text is drawn with now. */
    var typeface: Typeface? = typeface
        private set

    /** True until the loaded (or fallback) face has been taken. */
    var isLoading: Boolean = true

    /** Takes [typeface] as the face in use; true when it differs from the one before. */
    fun updateTypeface(typeface: Typeface): Boolean {
        if (this.typeface == typeface) return false
        this.typeface = typeface
        return true
    }
}
