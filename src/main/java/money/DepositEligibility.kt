package money

import com.bumptech.glide.SharedUtils
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/** Whether the eligibility data lets the player deposit by [type] (no flag of the data bars it). */
fun isDepositEligible(data: DepositEligibilityData, type: MoneyTransferType): Boolean = !SharedUtils.isRestricted(data, type)
