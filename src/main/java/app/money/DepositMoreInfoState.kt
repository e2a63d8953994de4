package app.money

import android.text.SpannableStringBuilder
import money.transfer.MoneyTransferBaseUiState

/**
 * Holds one title and URL per deposit method. The constructor title is passed to
 * MoneyTransferBaseUiState and is not kept as a property here.
 */
class DepositMoreInfoState(
    title: SpannableStringBuilder,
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
) : MoneyTransferBaseUiState(
    title
)
