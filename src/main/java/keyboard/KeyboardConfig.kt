@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package keyboard

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * A field's keyboard options: the [keyboardType] and [imeAction] values of Compose's KeyboardType and ImeAction (3 is
 * Number); bit 2 of [defaults] clear gives the keyboard type, bit 3 clear the IME action, set bits leave the defaults.
 */
fun KeyboardConfig(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions =
    KeyboardOptions(
        keyboardType = if ((defaults and 4) == 0) KeyboardType(keyboardType) else KeyboardType.Text,
        imeAction = if ((defaults and 8) == 0) ImeAction(imeAction) else ImeAction.Default,
    )
