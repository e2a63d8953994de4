package deposit

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.money.deposit.model.DepositState
import io.reactivex.rxjava3.functions.Consumer

/**
 * The deposit form's amount inputs: each (typed text, account config) pair writes the parsed
 * amount into the deposit state through AmountUpdater; [kind] 1 is the online input, 2 the Pix one
 * (DepositFragment.loadData wires them so).
 */
class AmountInputConsumer(
    @JvmField val presenter: DepositPresenter,
    @JvmField val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        val pair = value as Pair<*, *>
        val text = pair.first as CharSequence
        val config = pair.second as UserFeatureAccountConfig
        val type = if (kind == 1) 2 else 0
        presenter.stateSubject.updateState { AmountUpdater(config, text, type)(it) as DepositState }
    }
}

/** The Fenretia amount input's consumer, the same step for the Fenretia amount (AmountUpdater 1). */
class AmountStreamConsumer(
    @JvmField val presenter: DepositPresenter,
    @JvmField val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        val pair = value as Pair<*, *>
        val text = pair.first as CharSequence
        val config = pair.second as UserFeatureAccountConfig
        presenter.stateSubject.updateState { AmountUpdater(config, text, 1)(it) as DepositState }
    }
}
