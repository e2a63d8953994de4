/*
 * Runs one of several presenter-side steps picked by the integer type given at construction, so
 * one Action class serves more than one RxJava callback. Type 0 clears each limit status while
 * loading, type 1 puts the submit button into loading, type 2 leaves the screen and reports the
 * updated limit, and any other value ends loading through the presenter.
 */
package app.dalvanix

import io.reactivex.rxjava3.functions.Action
import app.snackbar3.SnackbarInfo
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType

internal class DalvaNixAction(
    private val presenter: DalvaNixPresenter,
    private val type: Int
) : Action {

    override fun run() {
        when (type) {
            0 -> {
                val viewModel = this.presenter
                // Only acts while the presenter reports loading; otherwise every status is left
                // unchanged.
                if (viewModel.isLoading()) {
                    for (statusType in LimitStatusViewModelType.values()) {
                        viewModel.updateStatusDelayed(statusType, false)
                    }
                }
            }

            1 -> {
                val viewModel = this.presenter
                viewModel.loading = true
                // The cast throws ClassCastException if the presenter holds a view that is not a
                // DalvaNixFragment; with no binding, only the presenter flag changes.
                val view = viewModel.getView() as DalvaNixFragment
                val loading = viewModel.loading
                val binding = view.binding
                if (binding != null) {
                    binding.submitButton.setLoading(loading)
                }
            }

            2 -> {
                val viewModel = this.presenter
                val view = viewModel.getView()
                (view as DalvaNixFragment).navigateBack()
                // The view is read again after navigateBack and the snackbar goes to it; the
                // message fills the label for the argument time type into the updated-limit text.
                val view2 = viewModel.getView() as DalvaNixFragment
                val mapper = viewModel.mapper
                val argsData = viewModel.argsData
                val message = mapper.textFormatter.formatSpannable(
                    "label_edit_responsible_game_limit_updated_message",
                    arrayOf<Any>(mapper.typeLabel(argsData.timeType))
                )
                view2.showSnackbar(SnackbarInfo(0, message, null, null))
            }

            else -> this.presenter.updateLoading(false)
        }
    }
}
