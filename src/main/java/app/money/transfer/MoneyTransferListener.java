package app.money.transfer;

import com.norrivia.user.feature.money.expandable.MoneyTransferType;

/**
 * Transfer screen events. Each callback that takes a MoneyTransferType names the section it
 * concerns.
 */
public interface MoneyTransferListener {
   void onAmountConfirmed(MoneyTransferType type, double amount);

   void onBack();

   void onClose();

   void onMethodSelected(MoneyTransferType type);

   void onShowInfo();

   void onSubmitClicked();

   void onTypeChanged(MoneyTransferType type);

   void setLoading(boolean loading);
}
