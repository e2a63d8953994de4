package app.money

import money.transfer.MoneyScreenUiState

/**
 * Holds one title and URL per deposit method. The constructor title is passed to
 * MoneyScreenUiState and is not kept as a property here.
 */
class DepositMoreInfoState(
    title: CharSequence,
    val depositOnlineMoreInfoTitle: CharSequence,
    val depositOnlineMoreInfoUrl: String,
    val depositBankMoreInfoTitle: CharSequence,
    val depositBankMoreInfoUrl: String,
    val depositObnetiaMoreInfoTitle: CharSequence,
    val depositObnetiaMoreInfoUrl: String,
    val depositPaySpotMoreInfoTitle: CharSequence,
    val depositPaySpotMoreInfoUrl: String,
    val depositFenretiaMoreInfoTitle: CharSequence,
    val depositFenretiaMoreInfoUrl: String,
    val itemCopiedMessage: CharSequence
) : MoneyScreenUiState(
    title
)
