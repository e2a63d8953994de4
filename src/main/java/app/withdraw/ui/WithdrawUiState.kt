package app.withdraw.ui

import com.norrivia.user.feature.money.withdraw.model.WithdrawState

/** The withdraw screen's state as its view restores it (ViewEventForwarder kind 0): the presenter's WithdrawState. */
typealias WithdrawUiState = WithdrawState
