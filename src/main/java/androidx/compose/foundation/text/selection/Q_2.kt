package androidx.compose.foundation.text.selection

import adjustment.AdjustmentPolicy
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping

/**
 * A text field's selection: its value ([k]), the offset mapping between the shown and the stored
 * text ([b]), its layout ([d]) and focus ([i]); a pointer press or drag moves the selection
 * through [c]. Positions are packed offsets (x in the high 32 bits, y in the low ones), selections
 * packed ranges (start high, end low).
 */
class Q_2(
    private var value: FieldValue,
    val b: OffsetMapping = OffsetMapping.Identity,
    private val onValueChange: (FieldValue) -> Unit = {},
) {
    /** The field's layout, once laid out. */
    var d: FieldLayout? = null

    /** Focuses the field when a selection starts. */
    var i: FocusRequester? = null

    /** Where the current drag began. */
    var k: Long = 0L

    /** The raw offset the last drag step reached; -1 before any. */
    var p: Int = -1

    /** Whether a selection is in progress, as the press that starts it sets it. */
    var selecting: Boolean = false
        private set

    fun k(): FieldValue = value

    fun h(selecting: Boolean) {
        this.selecting = selecting
    }

    /**
     * Where the start ([isStartHandle]) or end handle stands: below its line at its offset in the
     * shown text, as a packed offset; 0 before the field is laid out.
     */
    fun j(isStartHandle: Boolean): Long {
        val layout = d?.getLayoutResult() ?: return 0L
        val selection = value.b
        val raw = if (isStartHandle) (selection ushr 32).toInt() else selection.toInt()
        val offset = b.originalToTransformed(raw).coerceIn(0, layout.layoutInput.text.length)
        val line = layout.getLineForOffset(offset)
        val x = layout.getHorizontalPosition(offset, true)
        val y = layout.getLineBottom(line)
        return packOffset(Offset(x, y))
    }

    /** The text, selection and layout of a field, as the selection reads them. */
    class FieldValue(val a: FieldText, val b: Long)

    class FieldText(val a: String)

    interface FieldLayout {
        fun getLayoutResult(): TextLayoutResult?

        fun c(): LayoutCoordinates?
    }

    companion object {
        /**
         * Moves [manager]'s selection to the text under [position]: a new selection collapses
         * there, a drag moves the start or end handle. [adjustment] widens the raw range; the field
         * gets the new value only when the selection changed. Returns the applied selection.
         */
        @JvmStatic
        fun c(
            manager: Q_2,
            value: FieldValue,
            position: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean,
            adjustment: AdjustmentPolicy,
            isTouchBasedSelection: Boolean,
        ): Long {
            val layout = manager.d?.getLayoutResult() ?: return value.b
            val point = Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt()))
            val offset = manager.b.transformedToOriginal(layout.getOffsetForPosition(point))
            manager.p = offset
            val start = (value.b ushr 32).toInt()
            val end = value.b.toInt()
            val raw = when {
                isStartOfSelection -> pack(offset, offset)
                isStartHandle -> pack(offset, end)
                else -> pack(start, offset)
            }
            val selection = adjustment.adjust(value.a.a, raw, isStartHandle)
            if (selection != value.b) {
                manager.value = FieldValue(value.a, selection)
                manager.onValueChange(manager.value)
            }
            return selection
        }

        private fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }
}
