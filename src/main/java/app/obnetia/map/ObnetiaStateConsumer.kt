/*
 * Applies UI states emitted by the presenter to ObnetiaMapFragment, which it reaches by casting
 * the presenter's view. kind 0 restores a saved map state and then asks for location permission.
 * Any other kind replaces the clustered markers and chooses which bottom sheet to show from the
 * current selection. It also fills the details view for a selected item, and it always ends by
 * rendering the list items and the empty-screen state.
 */
package app.obnetia.map

import app.obnetia.ObnetiaMapUiState
import app.obnetia.ObnetiaScreenUiState
import app.common.util.AppUtils
import app.navigation4.NavigationHandler
import base.list.BaseListUiState
import details.DetailsClickListener
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * kind 0 handles ObnetiaMapUiState, any other value ObnetiaScreenUiState; p1 is cast unchecked, so
 * a mismatched type throws ClassCastException.
 */
internal class ObnetiaStateConsumer(
    val viewModel: ObnetiaMapPresenter,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val uiState = p1 as ObnetiaMapUiState
                (viewModel.view as ObnetiaMapFragment).restoreState(uiState)
                viewModel.requestLocationPermission()
            }
            else -> {
                val uiState = p1 as ObnetiaScreenUiState
                val fragment = viewModel.view as ObnetiaMapFragment

                // Cluster items are replaced under the algorithm's write lock
                val clearManager = fragment.clusterManager
                if (clearManager != null) {
                    val algorithm = clearManager.algorithm
                    (algorithm.lock as ReentrantReadWriteLock).writeLock().lock()
                    try {
                        algorithm.clearItems()
                    } finally {
                        algorithm.unlock()
                    }
                }
                val addManager = fragment.clusterManager
                if (addManager != null) {
                    val betshops = uiState.betshops
                    val algorithm = addManager.algorithm
                    (algorithm.lock as ReentrantReadWriteLock).writeLock().lock()
                    try {
                        algorithm.inner.addItems(betshops)
                    } finally {
                        algorithm.unlock()
                    }
                }
                fragment.clusterManager?.cluster()

                val detailsSheet = fragment.detailsSheet
                // State 5 is BottomSheetBehavior.STATE_HIDDEN. Example: with the details sheet
                // hidden and nothing selected, the list sheet is hidden and the details sheet
                // collapsed. With a null or visible details sheet and no selection, neither sheet
                // changes.
                if (detailsSheet != null && detailsSheet.state == 5 && uiState.selected == null) {
                    fragment.hideListSheet()
                    fragment.collapseDetailsSheet()
                } else {
                    val selected = uiState.selected
                    if (selected != null) {
                        fragment.binding?.let { screenBinding ->
                            val binding = screenBinding.detailsView.binding
                            binding.titleView.setText(selected.name)
                            binding.subtitleView.setText(selected.subtitle)
                            val address = selected.address
                            // 0 and 8 are View.VISIBLE and View.GONE, so the label shows only when
                            // an address is present.
                            binding.obnetiaDetailsWorkingHoursLabelView.setVisibility(
                                if (address != null) 0 else 8
                            )
                            AppUtils.setTextOrGone(binding.obnetiaDetailsWorkingHoursValueView, address)
                            AppUtils.setTextOrGone(binding.obnetiaDetailsWorkingHoursStatusView, selected.distanceText)

                            // Click listeners are created again for every state so that they
                            // capture the current selection.
                            binding.closeButton.setOnClickListener(FragmentClickListener(fragment, 1))
                            binding.routeButton.setOnClickListener(DetailsClickListener(fragment, selected, 0))
                            binding.selectButton.setOnClickListener(DetailsClickListener(fragment, selected, 1))
                        }

                        // Hides the details sheet and the location button first. Then it expands
                        // the list sheet (state 3 is STATE_EXPANDED) and pads the map by the
                        // details view's current height.
                        fragment.hideDetailsSheet()
                        fragment.listSheet?.let {
                            it.state = 3
                            fragment.binding?.let { binding ->
                                fragment.map?.setBottomPadding(binding.detailsView.currentHeight)
                            }
                        }
                    }
                }

                (viewModel.view as NavigationHandler).render(
                    BaseListUiState(uiState.adapterItems, uiState.emptyScreenUiState),
                    null
                )
            }
        }
    }
}
