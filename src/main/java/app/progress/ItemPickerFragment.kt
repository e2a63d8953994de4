/*
 * Bottom-sheet item picker screen that shows a searchable list, sends typed text to its
 * ItemPickerPresenter, and renders the title and hint from ItemPickerUiState.
 * FragmentLazyInitializer builds the presenter and the adapter lazily. Each Lazy caches its value,
 * so every access returns the same instance. The search listener is attached only between onResume
 * and onPause.
 */
package app.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.E_2
import app.R
import app.common.util.CommonUtils
import app.mappers.BaseBindingFragment
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import app.mibetra.ActionLambda
import base.list.BaseListUiState
import app.ui.binding2.ItemPickerBinding
import app.ui.bottomsheet.BottomSheetFragment
import injection.FragmentLazyInitializer
import itempicker.ItemPickerAdapter
import itempicker2.ItemPickerUiState
import survey.SurveyTextWatcher

class ItemPickerFragment : BottomSheetFragment<ItemPickerBinding, ItemPickerUiState>(ItemPickerBindingInflater), NavigationHandler {
    /**
     * getPresenter and the text watcher both cast this value to ItemPickerPresenter; any other
     * type throws ClassCastException.
     */
    private val presenter: Lazy<Any?> = lazy(FragmentLazyInitializer(this, 26))

    override val fullScreen: Boolean = true
    private val adapter: Lazy<Any?> = lazy(FragmentLazyInitializer(this, 28))
    private var textWatcher: SurveyTextWatcher? = null

    override fun getPresenter(): FragmentCallbacks {
        return presenter.value as ItemPickerPresenter
    }

    override fun ItemPickerBinding.onBindingCreated() {
        (adapter.value as ItemPickerAdapter).setHasStableIds(true)
        // The adapter is attached only after setHasStableIds, because RecyclerView rejects a
        // stable-id change once the adapter has observers.
        recyclerView.adapter = adapter.value as ItemPickerAdapter
        // The runnable is queued on the search input instead of running here, so it executes after
        // this callback returns.
        searchInput.post(E_2(this@ItemPickerFragment, 12, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        onCreateView?.tag = "no_background_tag"
        return onCreateView
    }

    override fun onPause() {
        super.onPause()
        // Removing the saved watcher keeps onResume from stacking a second listener on the same
        // input.
        textWatcher?.let {
            binding?.searchInput?.removeTextChangedListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = binding
        // A new watcher is created on each resume and kept in textWatcher, so onPause can remove
        // that exact instance. With no binding, textWatcher stays null.
        textWatcher = if (binding != null) {
            binding.searchInput?.run {
                val surveyTextWatcher = SurveyTextWatcher(2, presenter.value as ItemPickerPresenter)
                addTextChangedListener(surveyTextWatcher)
                surveyTextWatcher
            }
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        CommonUtils.onGlobalLayout(view, ActionLambda(28, this))
    }

    /** The picker's list and empty screen have their own ids (item_picker_recycler_view, item_picker_empty_screen_view), so the base class's lookup misses them. */
    override fun findViews() {
        super.findViews()
        recyclerView = binding?.recyclerView
        emptyView = binding?.root?.findViewById(R.id.item_picker_empty_screen_view)
    }

    /** The presenter's list of rows for the search (DialogResultConsumer kind 2), shown at once. */
    fun showItems(uiState: BaseListUiState) = applyUiState(uiState, null)

    override fun ItemPickerBinding.onBindState(uiState: ItemPickerUiState) {
        // The toolbar shows the state's title with a back-arrow icon.
        setupToolbar(uiState.title, R.drawable.back_arrow)
        searchInput.hint = uiState.searchHint
    }
}
