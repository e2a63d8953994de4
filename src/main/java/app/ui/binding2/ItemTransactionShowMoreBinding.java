package app.ui.binding2;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class ItemTransactionShowMoreBinding implements androidx.viewbinding.ViewBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  public final com.norrivia.common.view.NorriviaSubmitButton submitButton;
  public ItemTransactionShowMoreBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.norrivia.common.view.NorriviaSubmitButton submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootView; }
}
