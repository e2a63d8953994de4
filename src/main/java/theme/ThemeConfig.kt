package theme

import androidx.annotation.StyleRes

/**
 * The style every activity applies before inflating its views.
 */
class ThemeConfig(@StyleRes val theme: Int)
