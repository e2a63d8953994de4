/*
 * Holds the privacy settings layout's root, its consent checkboxes, its save button and its title
 * as final fields, each set once by the constructor. getRoot returns the LinearLayout so the
 * layout can be attached.
 */
package com.norrivia.user.feature_account.databinding;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class FragmentPrivacySettingsBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final com.norrivia.common.view.NorriviaCheckbox checkboxEmail;
  public final com.norrivia.common.view.NorriviaCheckbox checkboxMarketing;
  public final com.norrivia.common.view.NorriviaCheckbox checkboxPhone;
  public final com.norrivia.common.view.NorriviaCheckbox checkboxSms;
  public final com.norrivia.common.view.NorriviaCheckbox checkboxUserInbox;
  public final com.norrivia.common.view.NorriviaCheckbox checkboxWhatsapp;
  public final com.norrivia.common.view.NorriviaSubmitButton saveButton;
  public final android.widget.TextView titleLabelView;
  /**
   * All six checkboxes share one type, so a caller that passes them out of order still compiles
   * but binds each field to the wrong view. The argument order here must match the inflater's call
   * exactly.
   */
  public FragmentPrivacySettingsBinding(android.widget.LinearLayout rootView, com.norrivia.common.view.NorriviaCheckbox checkboxEmail, com.norrivia.common.view.NorriviaCheckbox checkboxMarketing, com.norrivia.common.view.NorriviaCheckbox checkboxPhone, com.norrivia.common.view.NorriviaCheckbox checkboxSms, com.norrivia.common.view.NorriviaCheckbox checkboxUserInbox, com.norrivia.common.view.NorriviaCheckbox checkboxWhatsapp, com.norrivia.common.view.NorriviaSubmitButton saveButton, android.widget.TextView titleLabelView) {
    this.rootView = rootView;
    this.checkboxEmail = checkboxEmail;
    this.checkboxMarketing = checkboxMarketing;
    this.checkboxPhone = checkboxPhone;
    this.checkboxSms = checkboxSms;
    this.checkboxUserInbox = checkboxUserInbox;
    this.checkboxWhatsapp = checkboxWhatsapp;
    this.saveButton = saveButton;
    this.titleLabelView = titleLabelView;
  }

  @Override
  public android.widget.LinearLayout getRoot() { return rootView; }
}
