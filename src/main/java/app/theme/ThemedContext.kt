package app.theme

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * A context whose theme can be swapped: [overrideTheme], once set, is the theme drawables are
 * inflated with.
 */
class ThemedContext(base: Context) : ContextWrapper(base) {
    var overrideTheme: Resources.Theme? = null

    override fun getTheme(): Resources.Theme = overrideTheme ?: super.getTheme()
}
