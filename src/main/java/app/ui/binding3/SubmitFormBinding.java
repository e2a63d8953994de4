/*
 * Holds the views of a form inside a ConstraintLayout: a label, a submit button, and hint, error
 * and footer texts. The constructor only stores the references, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrivia.common.view.NorriviaSubmitButton;

public final class SubmitFormBinding implements ViewBinding {
   public final TextView error;
   public final TextView footer;
   public final TextView hint;
   public final TextView label;
   public final ConstraintLayout root;
   public final NorriviaSubmitButton submitButton;

   /**
    * Argument order differs from the field order above, with hint before error and footer, so
    * positional callers must match this sequence.
    */
   public SubmitFormBinding(ConstraintLayout root, TextView label, NorriviaSubmitButton submitButton, TextView hint, TextView error, TextView footer) {
      this.root = root;
      this.label = label;
      this.submitButton = submitButton;
      this.hint = hint;
      this.error = error;
      this.footer = footer;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
