package deposit

import app.flow2.FenreNiaPendingItem
import app.ui3.UiHelpers
import com.norrivia.user.data.model.DepositResponseData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.money.fenrenia.model.FenreNiaArgsData
import com.norrivia.user.navigation.UserScreenType
import io.reactivex.rxjava3.functions.Consumer
import org.joda.time.DateTime

/**
 * The deposit presenter's Pix (FenreNia) deposit result, [kind] 0: the deposit of [amount] was
 * created, so its transaction is kept as pending (the status stream reports its outcome), the
 * amount is remembered for the next Pix deposit, and the Pix screen opens with the payment code to
 * copy, counting down from now. A result without a code or transaction id fails with the
 * localized failure label, as a deposit without a payment page does.
 */
class FenreNiaResultConsumer(
    @JvmField val amount: Double,
    @JvmField val kind: Int,
    @JvmField val presenter: DepositPresenter,
) : Consumer<Any> {
    override fun accept(value: Any) {
        val response = value as DepositResponseData
        val payment = response.paymentData
        val failure = { presenter.mapper.getText("label_deposit_result_failure").toString() }
        val code = checkNotNull(payment?.get("code")?.takeUnless { it.isJsonNull }?.asString, failure)
        val transactionId = checkNotNull(payment?.get("transactionId")?.takeUnless { it.isJsonNull }?.asString, failure)
        presenter.submitFenreNiaUseCase.repository.pendingItems.add(FenreNiaPendingItem(transactionId, amount))
        presenter.saveLastAmount(MoneyTransferType.DEPOSIT_PIX, amount)
        val view = presenter.requireView() as DepositFragment
        UiHelpers.navigate(view, UserScreenType.PIX_DEPOSIT, FenreNiaArgsData(code, amount, DateTime.now(), transactionId), 4)
    }
}
