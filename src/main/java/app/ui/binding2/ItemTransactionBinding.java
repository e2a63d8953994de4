/*
 * Holds the views of one transaction row under a ConstraintLayout root: title, subtitle, amount,
 * date, a cancel button and a divider. The constructor stores each view once, and the root stays
 * private, read through getRoot.
 */
package app.ui.binding2;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class ItemTransactionBinding implements androidx.viewbinding.ViewBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  public final android.widget.TextView transactionItemSubtitleView;
  public final android.widget.TextView transactionItemCancelButton;
  public final android.widget.TextView transactionItemAmountView;
  public final android.widget.TextView transactionItemTitleView;
  /**
   * Typed as plain View, so any kind of view can serve as the divider.
   */
  public final android.view.View transactionItemDividerView;
  public final android.widget.TextView transactionItemDateView;
  /**
   * Five of the six children are TextViews, so the argument order must match the caller's. A
   * mismatch compiles and shows, for example, the amount in the title view.
   */
  public ItemTransactionBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView transactionItemSubtitleView, android.widget.TextView transactionItemCancelButton, android.widget.TextView transactionItemAmountView, android.widget.TextView transactionItemTitleView, android.view.View transactionItemDividerView, android.widget.TextView transactionItemDateView) {
    this.rootView = rootView;
    this.transactionItemSubtitleView = transactionItemSubtitleView;
    this.transactionItemCancelButton = transactionItemCancelButton;
    this.transactionItemAmountView = transactionItemAmountView;
    this.transactionItemTitleView = transactionItemTitleView;
    this.transactionItemDividerView = transactionItemDividerView;
    this.transactionItemDateView = transactionItemDateView;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootView; }
}
