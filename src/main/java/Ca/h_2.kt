package Ca

import androidx.compose.runtime.Composer
import app.ui.util.AppUiUtils

/**
 * A screen's top bar slot, as its scaffold calls it: [kind] 7 the details screen's (Ie.P_2) top bar, 1 the list
 * screen's (y_2); the bars' actions go to [onAction].
 */
class h_2(
    private val uiState: Any?,
    private val kind: Int,
    private val onAction: Function1<Any?, Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 7) {
            AppUiUtils.DetailsTopBar((uiState as Ie.P_2).a, onAction, null, composer, 0, 4)
        } else {
            AppUiUtils.ListTopBar((uiState as y_2).a, onAction, null, composer, 0, 4)
        }
    }
}
