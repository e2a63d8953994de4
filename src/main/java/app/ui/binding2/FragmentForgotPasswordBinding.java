/*
 * Keeps the views of a forgot-password form: a toolbar, an instruction label, one text input, a
 * submit button with its description, and a contact button with instructions. The root is private
 * and reached only through getRoot; every other view is a public final field set once by the
 * constructor.
 */
package app.ui.binding2;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class FragmentForgotPasswordBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final com.norrivia.common.view.NorriviaAppBarToolbar toolbar;
  public final android.widget.TextView contactButton;
  public final android.widget.TextView contactInstructions;
  public final com.norrivia.common.view.input.NorriviaTextInputView input;
  public final android.widget.TextView instructionLabel;
  public final com.norrivia.common.view.NorriviaSubmitButton forgotPasswordSubmitButton;
  public final android.widget.TextView submitDescription;
  /**
   * Fields are assigned in parameter order. The four TextView parameters are interchangeable by
   * type, so the caller's argument order alone decides which field gets which view.
   */
  public FragmentForgotPasswordBinding(android.widget.LinearLayout rootView, com.norrivia.common.view.NorriviaAppBarToolbar toolbar, android.widget.TextView contactButton, android.widget.TextView contactInstructions, com.norrivia.common.view.input.NorriviaTextInputView input, android.widget.TextView instructionLabel, com.norrivia.common.view.NorriviaSubmitButton forgotPasswordSubmitButton, android.widget.TextView submitDescription) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contactButton = contactButton;
    this.contactInstructions = contactInstructions;
    this.input = input;
    this.instructionLabel = instructionLabel;
    this.forgotPasswordSubmitButton = forgotPasswordSubmitButton;
    this.submitDescription = submitDescription;
  }

  @Override
  public android.widget.LinearLayout getRoot() { return rootView; }
}
