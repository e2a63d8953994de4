package app.theme4

import android.graphics.Point
import com.norrivia.core.theme.ThemeChooserType

/** A theme row clicked on the theme chooser screen, with the centre of the clicked view on screen. */
data class ThemeClicked(val theme: ThemeChooserType, val clickPoint: Point)
