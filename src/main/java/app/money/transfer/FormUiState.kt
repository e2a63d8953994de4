package app.money.transfer

import com.norrivia.user.feature.money.expandable.MoneyTransferType

/** A transfer form as its submitted value is reported: [id] names the transfer section. */
class FormUiState(val id: MoneyTransferType)
