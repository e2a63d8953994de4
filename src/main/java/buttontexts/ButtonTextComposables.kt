package buttontexts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import buttonmodel.ButtonTextModel
import com.norrivia.ds.component.buttontext.DsButtonContent
import com.norrivia.ds.component.buttontext.DsButtonTextSizeType
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType

/** The design system's text buttons as the hand-built composables call them with their composer. */
object ButtonTextComposables {
    /**
     * [model]'s text button ([DsButtonContent]) in [variant] and [size]; a tap calls [onClick]. Bits of [defaults]
     * leave the modifier (2), variant (8) and size (16) at none, primary and medium.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun buttonText(
        model: ButtonTextModel,
        modifier: Modifier?,
        onClick: Function0<*>,
        variant: DsButtonTextVariantType?,
        size: DsButtonTextSizeType?,
        background: Any?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            DsButtonContent(
                label = model.uiState(),
                onClick = { onClick.invoke() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                variant = if (defaults and 8 != 0) DsButtonTextVariantType.PRIMARY else variant ?: DsButtonTextVariantType.PRIMARY,
                size = if (defaults and 16 != 0) DsButtonTextSizeType.MEDIUM else size ?: DsButtonTextSizeType.MEDIUM,
            )
        }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
