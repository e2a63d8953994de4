package com.norrivia.user.feature.money.dialog.result.model

import android.os.Parcelable
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import kotlinx.parcelize.Parcelize

/**
 * What the money-transfer result dialog shows: the method and amount, the transaction code and
 * server message when there are any, the betshop for betshop withdrawals, and how it ended.
 */
@Parcelize
data class MoneyTransferResultDialogArgsData(
    val transferType: MoneyTransferType,
    val amount: Double,
    val transactionCode: String? = null,
    val message: String? = null,
    val obnetiaName: String? = null,
    val currency: String? = null,
    val status: MoneyTransferResultStatus,
) : Parcelable {

    /**
     * The form the Pix status stream's mapper (DialogFlowChecker) builds: the status first, then the amount (0 when
     * the status matched no pending deposit), the currency, the transaction code, the betshop and the server message.
     */
    constructor(
        transferType: MoneyTransferType,
        status: MoneyTransferResultStatus,
        amount: Double?,
        currency: String?,
        transactionCode: String?,
        obnetiaName: String?,
        message: String?,
    ) : this(transferType, amount ?: 0.0, transactionCode, message, obnetiaName, currency, status)
}
