package switchparts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.common.reflect.e_2
import com.norrivia.ds.component.toggleswitch.DsToggleSwitchVariant
import draggable.AnchoredDraggableState

/** Recomposes the switch's thumb with the arguments it was first composed with. */
class ThumbRestarter(
    private val checked: Boolean,
    private val fraction: Float,
    private val variant: DsToggleSwitchVariant?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        e_2.toggleThumb(checked, fraction, variant, modifier, composer, changed or 1, defaults)
}

/** Recomposes one of the thumb's icons with the arguments it was first composed with. */
class IconRestarter(
    private val iconRes: Int,
    private val changed: Int,
    private val defaults: Int,
    private val tint: Long,
    private val modifier: Modifier?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        e_2.toggleIcon(iconRes, tint, modifier, composer, changed or 1, defaults)
}

/** Recomposes the switch's track with the arguments it was first composed with. */
class TrackRestarter(
    private val uiState: ToggleSwitchUiState,
    private val variant: DsToggleSwitchVariant?,
    private val state: AnchoredDraggableState,
    private val size: Long,
    private val maxOffset: Float,
    private val onCheckedChange: Function1<*, *>,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        e_2.toggleTrack(uiState, variant, state, size, maxOffset, onCheckedChange, modifier, composer, changed or 1, defaults)
}
