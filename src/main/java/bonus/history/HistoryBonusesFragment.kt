package bonus.history

import androidx.viewbinding.ViewBinding
import app.freetoplay.FreeToPlayLambda
import app.effect.BaseInteractorViewModel
import app.mappers.BaseComposeFragment
import com.norrivia.user.feature_bonus.databinding.FragmentHistoryBonusesBinding
import bonus.history.ui.DetailsClick
import galvetra.adapter.HistoryBonusesAdapter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryBonusesFragment :
    BaseComposeFragment(
        FragmentHistoryBonusesBinding::inflate
    ) {

    /**
     * The fragment is the view model's parameter; the definition takes the shared pager contract
     * from its parent fragment.
     */
    override val viewModel: HistoryBonusesViewModel by viewModel { parametersOf(this) }

    /**
     * Built once, on first use. UI callbacks go through this wrapper so that analytics run before
     * the view model sees each action.
     */
    val actionHandler: HistoryBonusesPresenter by lazy {
        AnalyticsBonusesActionHandler(get(), viewModel)
    }

    private val adapter: HistoryBonusesAdapter by lazy {
        // Expand and collapse clicks are routed through actionHandler, not viewModel, so they get
        // tracked.
        HistoryBonusesAdapter(onDetailsClickListener = { tableId: String, expanded: Boolean, userId: String, bonusId: String ->
            actionHandler.handleAction(
                DetailsClick(
                    tableId = tableId,
                    isTableExpanded = expanded,
                    userId = userId,
                    bonusId = bonusId,
                )
            )
        }, onTermsAndConditionsClickListener = FreeToPlayLambda(21, this))
    }

    override fun createViewModel(): BaseInteractorViewModel<*> = viewModel

    override fun ViewBinding.onBindingCreated() {
        (binding as FragmentHistoryBonusesBinding?)?.list?.adapter = adapter
    }
}
