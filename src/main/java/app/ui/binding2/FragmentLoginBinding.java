/*
 * Keeps the views of a login screen under a ConstraintLayout root: username and password inputs, a
 * login button, an error label, a frame for a loader, and forgot-password and register entries.
 * The constructor stores each view once in a final field, and only the root is private, exposed
 * through getRoot typed as ConstraintLayout.
 */
package app.ui.binding2;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class FragmentLoginBinding implements androidx.viewbinding.ViewBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  public final com.norrivia.common.view.NorriviaAppBarToolbar appBarToolbar;
  public final android.widget.TextView errorLabel;
  public final android.widget.FrameLayout loaderContainer;
  public final android.widget.TextView forgotPasswordButton;
  public final com.norrivia.common.view.input.NorriviaTextInputView passwordInput;
  public final android.widget.TextView registerButton;
  public final android.widget.TextView registerLabel;
  public final com.norrivia.common.view.NorriviaSubmitButton loginButton;
  public final com.norrivia.common.view.input.NorriviaTextInputView usernameInput;
  /**
   * Arguments map to fields by position. The two NorriviaTextInputView parameters (passwordInput
   * fifth, usernameInput last) and the four TextViews share types, so a swapped pair compiles and
   * binds the wrong views.
   */
  public FragmentLoginBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.norrivia.common.view.NorriviaAppBarToolbar appBarToolbar, android.widget.TextView errorLabel, android.widget.FrameLayout loaderContainer, android.widget.TextView forgotPasswordButton, com.norrivia.common.view.input.NorriviaTextInputView passwordInput, android.widget.TextView registerButton, android.widget.TextView registerLabel, com.norrivia.common.view.NorriviaSubmitButton loginButton, com.norrivia.common.view.input.NorriviaTextInputView usernameInput) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.errorLabel = errorLabel;
    this.loaderContainer = loaderContainer;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
    this.registerLabel = registerLabel;
    this.loginButton = loginButton;
    this.usernameInput = usernameInput;
  }

  /**
   * Returning ConstraintLayout rather than View lets callers use the root's layout API without a
   * cast.
   */
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootView; }
}
