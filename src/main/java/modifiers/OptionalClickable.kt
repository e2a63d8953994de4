package modifiers

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable with [indication] only when there is an [onClick]; without one the modifier is unchanged. */
fun Modifier.optionalClickable(onClick: (() -> Unit)?, indication: Indication?): Modifier =
    if (onClick == null) this else composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = indication,
            onClick = onClick,
        )
    }
