/*
 * Serves the limit list view model as both the RxJava map step and the error handler of its UI
 * pipeline. The map step unpacks the fetched limits, the feature config and the loading states. It
 * adds the view model type from the screen arguments and lets the view model's mapper build the
 * list state. The error path starts a new limits fetch and then shows the generic error snackbar.
 */
package user.limits

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.data.rest.model.PlayerLimit
import app.limitlist.model.LimitListUiInput
import app.snackbar3.SnackbarInfo
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListStates
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

internal class LimitListStateMapper(private val viewModel: LimitListViewModel) :
    Function<Triple<List<PlayerLimit>, UserFeatureAccountConfig, LimitListStates>, LimitListUiState>,
    Consumer<Throwable> {
    override fun apply(
        t: Triple<List<PlayerLimit>, UserFeatureAccountConfig, LimitListStates>
    ): LimitListUiState {
        val (t1, t2, t3) = t
        return viewModel.mapper.toListUiState(LimitListUiInput(
            limitList = t1,
            viewModelType = viewModel.argsData.viewModelType,
            launchConfig = t2,
            states = t3,
        ))
    }

    override fun accept(t: Throwable) {
        viewModel.refreshLimits()
        viewModel.view.showSnackbar(
            SnackbarInfo(
                message = viewModel.mapper.string(key = "label_generic_error")
            )
        )
    }
}
