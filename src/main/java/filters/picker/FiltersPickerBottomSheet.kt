/*
 * Shows the filters picker as a Compose bottom sheet whose view model comes from the screen view
 * model provider. Content wraps the body in the theme, and onEvent turns view model events into
 * changes to the sheet's behavior: turning dragging on or off, or hiding the sheet.
 */
package filters.picker

import androidx.compose.runtime.Composable
import app.di.getScreenViewModel
import app.navigation4.ActionData
import app.navigation4.ScreenEvent
import app.effect.RxInteractorViewModel
import app.ui.bottomsheet.ComposeBottomSheetFragment
import provider.ThemeProvider.ThemeContent
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class FiltersPickerBottomSheet : ComposeBottomSheetFragment<
    FiltersPickerActions,
    FiltersPickerHeaderState,
    FiltersPickerEvent,
    ActionData,
    FiltersPickerViewModel,
    >() {

    override val viewModel by getScreenViewModel { fragmentProvider() }

    override fun getPeekHeight() = -2

    override fun createViewModel(): RxInteractorViewModel<*> = viewModel

    @Composable
    override fun Content() {
        ThemeContent { ContentWrapper() }
    }

    override fun onEvent(event: ScreenEvent) {
        when (event) {
            is FiltersPickerEvent.SetDraggable -> behavior.isDraggable = event.enabled
            is FiltersPickerEvent.Dismiss -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
