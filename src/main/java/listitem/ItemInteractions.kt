package listitem

import androidx.compose.foundation.interaction.MutableInteractionSource

/** The interactions (presses) of one item surface, remembered with it. */
class ItemInteractions : MutableInteractionSource by MutableInteractionSource()
