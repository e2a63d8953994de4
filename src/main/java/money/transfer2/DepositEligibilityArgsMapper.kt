/*
 * Turns wrapped deposit eligibility data into the eligibility dialog's arguments. The transfer
 * type passes through unchanged and the three flags are copied one to one.
 */
package money.transfer2

import app.money.DepositEligibilityDataWrapper
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData

class DepositEligibilityArgsMapper {

    fun toDialogArgs(input: DepositEligibilityDataWrapper): MoneyTransferEligibilityDialogArgsData {
        val eligibilityData: DepositEligibilityData = input.depositEligibilityData
        val isBankTransferAllowed = eligibilityData.bankTransferDepositEligible
        // The cash deposit flag is the one that sets the Obnetia argument.
        val isObnetiaAllowed = eligibilityData.cashDepositEligible
        val isOnlineAllowed = eligibilityData.onlineDepositEligible
        return MoneyTransferEligibilityDialogArgsData(
            input.moneyTransferType,
            isDepositBankTransferAllowed = isBankTransferAllowed,
            isDepositObnetiaAllowed = isObnetiaAllowed,
            isDepositOnlineAllowed = isOnlineAllowed
        )
    }
}
