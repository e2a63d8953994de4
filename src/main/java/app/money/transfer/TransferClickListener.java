/*
 * Handles clicks for a money transfer view, with the action picked by the variant given at
 * construction. Variant 0 confirms the typed amount: it clears focus from the amount field, hides
 * the keyboard, then reports the state's transfer type and the field's value through
 * onAmountConfirmed. Any other variant clears focus and reports onMethodSelected for the same
 * type.
 */
package app.money.transfer;

import app.ui.binding2.MoneyTransferBinding;

import android.view.View;

import app.common.util.CommonUtils;

import com.norrivia.common.view.input.NorriviaTextAmountInputView;

public final class TransferClickListener implements View.OnClickListener {
   /**
    * Picks the action in onClick: 0 confirms the amount, and any other value selects the method.
    */
   public final int variant;
   public final MoneyTransferBinding binding;
   public final MoneyTransferView transferView;
   public final MoneyTransferExpandableUiState state;

   public TransferClickListener(MoneyTransferBinding binding, MoneyTransferView transferView, MoneyTransferExpandableUiState state, int variant) {
      this.variant = variant;
      this.binding = binding;
      this.transferView = transferView;
      this.state = state;
   }

   @Override
   public final void onClick(View view) {
      switch(this.variant) {
      case 0:
         MoneyTransferBinding transferBinding = this.binding;
         // Focus is cleared before the keyboard is hidden and before the value is read, so the
         // input is no longer being edited when it is reported.
         transferBinding.moneyTransferInputView.getInputEditText().clearFocus();
         NorriviaTextAmountInputView amountInput = transferBinding.moneyTransferInputView;
         CommonUtils.hideKeyboard(amountInput.getInputEditText());
         this.transferView.getActionListener().onAmountConfirmed(this.state.getType(), amountInput.getValue());
         return;
      // Only focus is cleared here; the keyboard is left as it is and no amount is read.
      default:
         this.binding.moneyTransferInputView.getInputEditText().clearFocus();
         this.transferView.getActionListener().onMethodSelected(this.state.getType());
      }
   }
}
