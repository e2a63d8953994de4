package restart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.common.reflect.e_2
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType
import com.norrivia.ds.component.toggleswitch.DsToggleSwitchSize
import com.norrivia.ds.component.toggleswitch.DsToggleSwitchVariant

/**
 * Recomposes one of the helper's design-system composables with the arguments it was first composed with: the toggle
 * switch (its state first) or the icon text button (its text first).
 */
class ComposableRestarter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        if (first is String) {
            e_2.iconTextButton(
                first, second as Modifier?, third as Int?, fourth as DsButtonTextVariantType?,
                fifth as Function0<*>, composer, changed or 1, defaults,
            )
        } else {
            e_2.toggleSwitch(
                first as Ud.l_2, second as Function1<*, *>, third as Modifier?, fourth as DsToggleSwitchSize?,
                fifth as DsToggleSwitchVariant?, composer, changed or 1, defaults,
            )
        }
    }
}
