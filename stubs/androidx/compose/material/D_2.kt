// Stand-in for compose material's default button colours as the app's hand-built composables build them (colours as a Color's packed bits); compose material is not served.
package androidx.compose.material

import androidx.compose.ui.graphics.Color

class D_2(
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val disabledBackgroundColor: Long,
    private val disabledContentColor: Long,
) {
    fun background(enabled: Boolean): Color = Color((if (enabled) backgroundColor else disabledBackgroundColor).toULong())

    fun content(enabled: Boolean): Color = Color((if (enabled) contentColor else disabledContentColor).toULong())
}
