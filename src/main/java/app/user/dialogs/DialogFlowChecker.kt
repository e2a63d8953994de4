/*
 * Bundles several Rx callbacks into one class whose mode selects what apply and test do. Mode 1
 * maps a Pix deposit result to money-transfer dialog arguments, mode 3 keeps users that are not
 * blocked, most other modes pass a Boolean through, and the account-config mode reads a pair. The
 * companion holds shared instances for the fixed modes, and since each holds no state but its
 * mode, it can be reused across streams.
 */
package app.user.dialogs

import account.User
import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import kotlin.Pair
import app.flow2.FenreNiaResult

class DialogFlowChecker(val mode: Int) : Predicate<Any>, Function<Any, Any> {

    /**
     * The dependencies are not stored; this constructor only selects MODE_ACCOUNT_CONFIG_FILTER.
     */
    constructor(deps: UserDialogDependencies) : this(mode = MODE_ACCOUNT_CONFIG_FILTER)

    companion object {
        val IDENTITY_FILTER_A = DialogFlowChecker(mode = MODE_IDENTITY_FILTER_A)
        val PIX_RESULT_MAPPER = DialogFlowChecker(mode = MODE_PIX_RESULT_MAPPER)
        val IDENTITY_FILTER_B = DialogFlowChecker(mode = MODE_IDENTITY_FILTER_B)
        val NOT_BLOCKED_FILTER = DialogFlowChecker(mode = MODE_NOT_BLOCKED_FILTER)
        val IDENTITY_FILTER_C = DialogFlowChecker(mode = MODE_IDENTITY_FILTER_C)
        val IDENTITY_FILTER_D = DialogFlowChecker(mode = MODE_IDENTITY_FILTER_D)
        val IDENTITY_FILTER_E = DialogFlowChecker(mode = MODE_IDENTITY_FILTER_E)
        val IDENTITY_FILTER_F = DialogFlowChecker(mode = MODE_IDENTITY_FILTER_F)
        val IDENTITY_FILTER_G = DialogFlowChecker(mode = MODE_IDENTITY_FILTER_G)
        val IDENTITY_FILTER_H = DialogFlowChecker(mode = MODE_IDENTITY_FILTER_H)
        const val MODE_IDENTITY_FILTER_A = 0
        const val MODE_PIX_RESULT_MAPPER = 1
        const val MODE_IDENTITY_FILTER_B = 2
        const val MODE_NOT_BLOCKED_FILTER = 3
        const val MODE_IDENTITY_FILTER_C = 4
        const val MODE_IDENTITY_FILTER_D = 5
        const val MODE_IDENTITY_FILTER_E = 6
        const val MODE_IDENTITY_FILTER_F = 7
        const val MODE_IDENTITY_FILTER_G = 8
        const val MODE_IDENTITY_FILTER_H = 9
        const val MODE_ACCOUNT_CONFIG_FILTER = 10
    }

    /**
     * Every mode except MODE_PIX_RESULT_MAPPER reads a User and yields true only when userSetting
     * exists with both value and dateUpdated null; a null userSetting gives false.
     */
    override fun apply(input: Any): Any {
        return when (mode) {
            // The fifth and sixth arguments are null. Status, amount, currency and message come
            // from the FenreNiaResult, and an input that is not a FenreNiaResult throws
            // ClassCastException.
            MODE_PIX_RESULT_MAPPER -> MoneyTransferResultDialogArgsData(
                MoneyTransferType.DEPOSIT_PIX,
                (input as FenreNiaResult).status, input.amount, input.currency, null, null, input.message
            )

            else -> (input as User).userSetting?.let { it.value == null && it.dateUpdated == null } == true
        }
    }

    override fun test(input: Any): Boolean {
        return when (mode) {
            MODE_NOT_BLOCKED_FILTER -> !(input as User).isBlocked
            // The identity modes return the Boolean unchanged, so as a filter they let only true
            // through.
            MODE_IDENTITY_FILTER_A, MODE_IDENTITY_FILTER_B,
            MODE_IDENTITY_FILTER_C, MODE_IDENTITY_FILTER_D,
            MODE_IDENTITY_FILTER_F, MODE_IDENTITY_FILTER_G -> input as Boolean
            MODE_IDENTITY_FILTER_E, MODE_IDENTITY_FILTER_H -> input as Boolean
            else -> {
                // Reached by MODE_ACCOUNT_CONFIG_FILTER and by any mode not listed,
                // MODE_PIX_RESULT_MAPPER included; it returns false for every input that casts to
                // a Pair.
                val (accountConfig, user) = input as Pair<UserFeatureAccountConfig, User>
                // The account config has to be present.
                accountConfig.javaClass
                false
            }
        }
    }
}
