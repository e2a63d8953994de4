package money.transfer

/** The name the state's renderers cast to (ReferenceDispatcher, ViewEventForwarder). */
typealias MoneyTransferScreenUiState = MoneyTransferFragmentScreenUiState
