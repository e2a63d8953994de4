/*
 * Callback contract through which money transfer UI code reports user actions: confirmed amounts,
 * method and header choices, back and close, checkbox and picker clicks, form submission and
 * loading state. Where an action concerns one transfer kind, the MoneyTransferType is passed
 * along.
 */
package app.money.transfer;

import com.norrivia.user.feature.money.expandable.MoneyTransferType;
import feature.money.transfer.MoneyTransferFormUiState;

public interface MoneyTransferListener {
   /**
    * TransferClickListener calls this with the numeric value read from the amount input after
    * hiding the keyboard.
    */
   void onAmountConfirmed(MoneyTransferType type, double amount);

   void onBack();

   void onClose();

   void onMethodSelected(MoneyTransferType type);

   void handleUeStatementClick();

   void submitRequest();

   void headerClicked(MoneyTransferType type);

   void setLoading(boolean loading);

   void checkboxCheckedChanged(boolean isChecked);

   void showObnetiaPickerClick();

   void cardLogoClicked();

   void onMoneyTransferFormSubmit(MoneyTransferFormUiState state);

   void onMoneyTransferFormDescriptionClick();
}
