/*
 * Drives the filters picker screen from its argument data. On creation it maps the header state
 * and the item list from those arguments in two separate observables and publishes each result.
 * After the list arrives, it also asks the screen to scroll near the selected filter. Actions go
 * through bind to handleAction, where only the picked-filter action has an effect.
 */
package filters.picker

import app.screen.PageScreen as FiltersPickerHeaderMapper
import app.screen.FiltersPickerMapper
import app.navigation4.ActionData
import app.navigation4.ItemsWithEmptyState as PushState
import app.effect.RxInteractorViewModel
import app.effect.ScrollToPositionAction
import com.norrivia.common.dialog.filters.model.argsdata.FiltersPickerArgsData
import com.norrivia.common.view.filters.NorriviaFiltersUiState
import io.reactivex.rxjava3.core.Observable
import kotlinx.parcelize.parcelableCreator
import logging.Log2

class FiltersPickerViewModel(
    val argsData: FiltersPickerArgsData,
    private val headerMapper: FiltersPickerHeaderMapper,
    private val listMapper: FiltersPickerMapper,
) : RxInteractorViewModel<ActionData>(),
    FiltersPickerActions {

    init {
        Observable.fromCallable {
            headerMapper.mapHeaderState(argsData)
        }.subscribeSingle { headerState ->
            setHeaderState(headerState)
        }

        Observable.fromCallable {
            listMapper.toItemsWithEmptyState(argsData)
        }.subscribeSingle {
            setUiState(PushState(it.items, it.emptyScreenUiState))

            // Scroll so that the item before the selected filter is at the top
            emitEvent(
                ScrollToPositionAction(
                    position = try {
                        // The scroll target is one item above the selected filter, so the
                        // selection is not pinned to the top edge.
                        val currentFilterId = argsData.filters.selectedFilter?.id
                        val allItemsIds = argsData.filters.filters.map { it.id }
                        // Example: ids 7, 9, 12 with 12 selected give index 2, so position 1; a
                        // first selection (index 0) and a missing one (index -1) both drop below
                        // zero and are raised to 0.
                        val apply = allItemsIds.indexOf(currentFilterId).minus(1).coerceAtLeast(0)
                        apply
                    } catch (e: Throwable) {
                        Log2.e(e)
                        0
                    },
                    30,
                    false,
                )
            )
        }
    }

    override fun bind(actionData: ActionData) = handleAction(actionData)

    /** A picked filter (SwitchLambda 25 sends FiltersPickerAction once it is published) hides the sheet. */
    override fun handleAction(action: ActionData) {
        // Identity comparison works because FiltersPickerAction is a single object.
        if (action === FiltersPickerAction) emitEvent(FiltersPickerEvent.Dismiss)
    }

    companion object {
        @JvmField
        val creator = parcelableCreator<NorriviaFiltersUiState>()
    }
}
