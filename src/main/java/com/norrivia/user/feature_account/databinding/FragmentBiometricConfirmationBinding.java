package com.norrivia.user.feature_account.databinding;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class FragmentBiometricConfirmationBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final com.norrivia.common.view.NorriviaSubmitButton buttonActionClose;
  public final android.widget.TextView biometricsMessage;
  public FragmentBiometricConfirmationBinding(android.widget.LinearLayout rootView, com.norrivia.common.view.NorriviaSubmitButton buttonActionClose, android.widget.TextView biometricsMessage) {
    this.rootView = rootView;
    this.buttonActionClose = buttonActionClose;
    this.biometricsMessage = biometricsMessage;
  }

  @Override
  public android.widget.LinearLayout getRoot() { return rootView; }
}
