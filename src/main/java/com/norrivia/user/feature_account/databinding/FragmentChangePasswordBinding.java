/*
 * Holds the change-password layout's root, its two password inputs and its submit button as final
 * fields, each set once by the constructor.
 */
package com.norrivia.user.feature_account.databinding;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class FragmentChangePasswordBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final com.norrivia.common.view.input.NorriviaTextInputView currentPassword;
  public final com.norrivia.common.view.input.NorriviaPasswordInputView newPassword;
  public final com.norrivia.common.view.NorriviaSubmitButton submit;
  /**
   * currentPassword is a plain text input and newPassword is a password input, so passing them in
   * the wrong order would not compile.
   */
  public FragmentChangePasswordBinding(android.widget.LinearLayout rootView, com.norrivia.common.view.input.NorriviaTextInputView currentPassword, com.norrivia.common.view.input.NorriviaPasswordInputView newPassword, com.norrivia.common.view.NorriviaSubmitButton submit) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.submit = submit;
  }

  @Override
  public android.widget.LinearLayout getRoot() { return rootView; }
}
