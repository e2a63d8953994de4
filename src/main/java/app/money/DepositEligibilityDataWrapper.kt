package app.money

import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * Pairs a money transfer type with its deposit eligibility data as one value.
 */
data class DepositEligibilityDataWrapper(
    val moneyTransferType: MoneyTransferType,
    val depositEligibilityData: DepositEligibilityData
)
