package app.clicklisteners

import com.norrivia.user.feature.money.deposit.model.DepositState

/** A copy of the deposit state with the incomplete-KYC info shown or hidden (StateUpdater kind 1). */
internal fun DepositState.copy(isIncompleteKycInfoVisible: Boolean): DepositState =
    copy().also { it.isIncompleteKycInfoVisible = isIncompleteKycInfoVisible }
