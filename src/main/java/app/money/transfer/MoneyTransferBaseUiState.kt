/*
 * Base state for transfer sections: each carries its transfer type and header state.
 */
package app.money.transfer

import com.norrivia.user.feature.money.expandable.MoneyTransferType

abstract class MoneyTransferBaseUiState(
  val type: MoneyTransferType,
  val headerUiState: MoneyTransferHeaderUiState,
)
