package deposit

import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import app.featureflags3.UserFeatureAccountConfig
import app.common.util.CommonUtils

// Parses the entered amount and writes it into the state field selected by [type].
class AmountUpdater(
    private val config: UserFeatureAccountConfig,
    private val amountString: CharSequence,
    private val type: Int
) : (Any) -> Any {

    /**
     * The state is typed Any, so the cast in the chosen branch must match the code; for example
     * type 4 applied to a DepositState throws ClassCastException.
     */
    override fun invoke(state: Any): Any {
        // Parsing runs once, before the branch is picked, so whichever field is chosen receives
        // the same converted value; copy leaves the input state unchanged.
        val amountDouble = CommonUtils.toDoubleOrZero(config.moneyFormat.parse(amountString.toString()))

        // Negative codes also land in the else branch, so only 0, 1 and 2 write deposit fields.
        return when (type) {
            // The three deposit amounts: Pix (FenreNia), Fenretia and online.
            0 -> {
                (state as DepositState).copy(
                    fenreNiaAmount = amountDouble
                )
            }

            1 -> {
                (state as DepositState).copy(
                    fenretiaDepositAmount = amountDouble
                )
            }

            2 -> {
                (state as DepositState).copy(
                    onlineDepositAmount = amountDouble
                )
            }

            3 -> {
                (state as WithdrawState).copy(
                    instantWithdrawAmount = amountDouble
                )
            }

            4 -> {
                (state as WithdrawState).copy(
                    fenretiaWithdrawAmount = amountDouble
                )
            }

            5 -> {
                (state as WithdrawState).copy(
                    onlineWithdrawAmount = amountDouble
                )
            }

            6 -> {
                (state as WithdrawState).copy(
                    pixWithdrawAmount = amountDouble
                )
            }

            // Any value other than 0 to 7 falls through to the else branch and sets
            // obnetiaWithdrawAmount.
            7 -> {
                (state as WithdrawState).copy(
                    bankWithdrawAmount = amountDouble
                )
            }

            else -> {
                (state as WithdrawState).copy(
                    obnetiaWithdrawAmount = amountDouble
                )
            }
        }
    }
}
