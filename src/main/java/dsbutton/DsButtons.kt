package dsbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.DsButton
import buttons.ButtonModel
import com.norrivia.ds.component.button.DsButtonBackgroundType
import com.norrivia.ds.component.button.DsButtonSizeType
import com.norrivia.ds.component.button.DsButtonVariantType

/** The design-system button, called with the caller's composer. */
object DsButtons {

    /**
     * Shows [model]'s label as a [DsButton] of [variant] and [size] (primary and medium when null) that calls [onClick];
     * a null [model] shows nothing.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(
        model: ButtonModel?,
        modifier: Modifier?,
        backgroundType: DsButtonBackgroundType?,
        variant: DsButtonVariantType?,
        size: DsButtonSizeType?,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        if (model == null) return
        val content: @Composable () -> Unit = {
            DsButton(
                model,
                modifier ?: Modifier,
                variant ?: DsButtonVariantType.PRIMARY,
                size ?: DsButtonSizeType.MEDIUM,
            ) { onClick() }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
