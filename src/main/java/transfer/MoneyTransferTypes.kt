package transfer

import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/** The money screens' withdrawal type of a withdrawal request's channel (a bet shop is an Obnetia withdrawal). */
fun toMoneyTransferType(type: WithdrawalType): MoneyTransferType = when (type) {
    WithdrawalType.INSTANT -> MoneyTransferType.WITHDRAW_INSTANT
    WithdrawalType.BET_SHOP -> MoneyTransferType.WITHDRAW_OBNETIA
    WithdrawalType.BANK_TRANSFER -> MoneyTransferType.WITHDRAW_BANK_TRANSFER
    WithdrawalType.PIX -> MoneyTransferType.WITHDRAW_PIX
    WithdrawalType.ONLINE -> MoneyTransferType.WITHDRAW_ONLINE
    WithdrawalType.FENRETIA -> MoneyTransferType.WITHDRAW_FENRETIA
}
