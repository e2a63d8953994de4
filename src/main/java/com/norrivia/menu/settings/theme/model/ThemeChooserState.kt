package com.norrivia.menu.settings.theme.model

import android.graphics.Point
import com.norrivia.core.theme.ThemeChooserType

/** The theme chooser's pick: the theme tapped and where on the screen, from which the switch animates. */
data class ThemeChooserState(
    val selectedTheme: ThemeChooserType,
    val clickPoint: Point,
)
