package com.norrivia.user.feature.money.dialog.eligibility.model

import com.norrivia.core.navigator.ScreenArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import kotlinx.parcelize.Parcelize

/**
 * Args of the "cannot deposit/withdraw" dialog: the transfer the user tried and which withdrawal
 * (bank transfer, betshop, online) and deposit methods are allowed, so the dialog can point at them.
 */
@Parcelize
data class MoneyTransferEligibilityDialogArgsData(
    val transferType: MoneyTransferType,
    val isWithdrawBankTransferAllowed: Boolean = false,
    val isWithdrawObnetiaAllowed: Boolean = false,
    val isWithdrawOnlineAllowed: Boolean = false,
    val isDepositBankTransferAllowed: Boolean = false,
    val isDepositObnetiaAllowed: Boolean = false,
    val isDepositOnlineAllowed: Boolean = false,
) : ScreenArgsData
