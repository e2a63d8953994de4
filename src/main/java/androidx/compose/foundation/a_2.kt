package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The background and click modifiers as the hand-built composables call them, the colour passed as packed Color bits. */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** [modifier] made clickable with [onClick]; bit 0 of [defaults] leaves it enabled, as every caller does. */
    @JvmStatic
    fun e(defaults: Int, modifier: Modifier, onClick: () -> Unit, enabled: Boolean): Modifier =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClick = onClick)

    /**
     * [modifier] made clickable with [onClick] (when [enabled]), its presses shown by [indication] through
     * [interactionSource] and announced in [role] (a `semantics.RoleValue`); bit 3 of [defaults] leaves the click
     * label at none, as every caller does.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(
        modifier: Modifier,
        interactionSource: Any?,
        indication: Indication?,
        enabled: Boolean,
        role: Any?,
        onClick: Function0<*>,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource,
        indication = indication,
        enabled = enabled,
        role = (role as semantics.RoleValue?)?.role(),
        onClick = { onClick.invoke() },
    )
}
