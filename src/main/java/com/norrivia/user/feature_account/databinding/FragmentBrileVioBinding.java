/*
 * Holds the form's root and its child views as final fields, each set once by the constructor.
 * getRoot hands the LinearLayout root to whoever attaches the layout. The accessors at the end
 * give other names to the same field objects rather than creating new views, so both names refer
 * to one view.
 */
package com.norrivia.user.feature_account.databinding;

/** View binding of the Fenretia withdrawal form (fragment_withdraw_fenretia); FenretiaWithdrawBindingInflater looks its views up and builds it. */
public final class FragmentBrileVioBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final com.norrivia.common.view.input.NorriviaDateInputView inputOfDate;
  public final android.widget.TextView infoText;
  public final com.norrivia.common.view.input.NorriviaTextInputView inputEmail;
  public final com.norrivia.common.view.input.NorriviaTextInputView inputFirstName;
  public final com.norrivia.common.view.NorriviaCheckbox checkRemember;
  public final com.norrivia.common.view.NorriviaSubmitButton btnSubmit;
  public final com.norrivia.common.view.input.NorriviaTextInputView inputLastName;
  /**
   * The argument order must match the inflater's call. inputEmail, inputFirstName and
   * inputLastName share a type, so swapping two of them would still compile but would bind the
   * wrong views.
   */
  public FragmentBrileVioBinding(android.widget.LinearLayout rootView, com.norrivia.common.view.input.NorriviaDateInputView inputOfDate, android.widget.TextView infoText, com.norrivia.common.view.input.NorriviaTextInputView inputEmail, com.norrivia.common.view.input.NorriviaTextInputView inputFirstName, com.norrivia.common.view.NorriviaCheckbox checkRemember, com.norrivia.common.view.NorriviaSubmitButton btnSubmit, com.norrivia.common.view.input.NorriviaTextInputView inputLastName) {
    this.rootView = rootView;
    this.inputOfDate = inputOfDate;
    this.infoText = infoText;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.checkRemember = checkRemember;
    this.btnSubmit = btnSubmit;
    this.inputLastName = inputLastName;
  }

  /**
   * Narrows ViewBinding's View return type to the LinearLayout root.
   */
  @Override
  public android.widget.LinearLayout getRoot() { return rootView; }

  // The names the withdrawal's submit step (app.clicklisteners.DispatchingClickListener 23) reads the form by.
  public com.norrivia.common.view.input.NorriviaDateInputView getDatePicker() { return inputOfDate; }
  /**
   * Returns inputFirstName, so reading the "name" means reading the first-name input.
   */
  public com.norrivia.common.view.input.NorriviaTextInputView getNameInput() { return inputFirstName; }
  public com.norrivia.common.view.input.NorriviaTextInputView getEmailInput() { return inputEmail; }
  /**
   * Returns inputLastName, so whatever reads the "pin" gets the text of the field bound as
   * inputLastName.
   */
  public com.norrivia.common.view.input.NorriviaTextInputView getPinInput() { return inputLastName; }
  /**
   * Returns the checkRemember checkbox under this name.
   */
  public com.norrivia.common.view.NorriviaCheckbox getDontCloseButton() { return checkRemember; }
}
