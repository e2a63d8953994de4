/*
 * Fragment showing the bingo room list in a RecyclerView, with a placeholder layout shown until
 * the first state arrives. The view model and adapter come lazily from dependencyResolver, and the
 * fragment renders through NavigationHandler.
 */
package bingo.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.mappers.BaseBindingFragment
import com.norrivia.casino.feature.R
import com.norrivia.casino.feature.databinding.FragmentBingoListBinding
import base.list.BaseListUiState
import app.navigation4.NavigationHandler
import util.hide

class BingoListFragment : BaseBindingFragment<FragmentBingoListBinding, Any>(BingoListBindingInflater), NavigationHandler {

    private val viewModel by lazy { dependencyResolver.resolveBingoListViewModel(this) }
    /**
     * Set after the first render; it decides whether a recreated view shows the placeholder again.
     */
    var hasState = false
    var placeholderLayout: ConstraintLayout? = null
    private val adapter by lazy { dependencyResolver.resolveBingoListAdapter(this) }

    override fun getPresenter(): FlowEmitter {
        return viewModel
    }

    override fun findViews() {
        super.findViews()
        binding?.let {
            placeholderLayout = it.root.findViewById(R.id.placeholder_layout)
            // Placeholder stays visible only while no state has been rendered yet.
            placeholderLayout?.visibility = if (!hasState) View.VISIBLE else View.GONE
            it.recyclerView.adapter = adapter
        }
    }

    /**
     * Hides the placeholder before delegating, so each render replaces any loading content.
     */
    override fun render(uiState: BaseListUiState, function: (() -> Unit)?) {
        placeholderLayout?.let {
            it.hide()
        }
        super.render(uiState, function)
        hasState = true
    }

    /**
     * Every resume jumps the list back to the first item.
     */
    override fun onResume() {
        super.onResume()
        binding?.recyclerView?.scrollToPosition(0)
    }

    /**
     * Stopping both normal and nested scrolling first keeps an ongoing fling from moving the list
     * away from position 0.
     */
    override fun scrollToTop() {
        binding?.let {
            it.recyclerView.stopScroll()
            it.recyclerView.stopNestedScroll()
            it.recyclerView.scrollToPosition(0)
        }
    }
}
