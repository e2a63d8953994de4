/*
 * Groups the views of a dialog layout: a LinearLayout root, a dialog header, a loading view,
 * several text views, and two nested RootViewBinding objects for header and footer sections. The
 * constructor only stores the references it receives, and getRoot returns the LinearLayout so the
 * owner can attach the whole dialog content at once.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding2.RootViewBinding;

import com.norrivia.common.view.NorriviaLoadingView;
import com.norrivia.core.fragment.dialog.DialogHeaderView;

public final class DialogLoadingBinding implements ViewBinding {
   public final TextView actionText;
   public final DialogHeaderView dialogHeader;
   /**
    * Holds a nested binding object, not a view, so footer views are reached through it rather than
    * directly.
    */
   public final RootViewBinding footerView;
   public final RootViewBinding headerView;
   public final TextView hintText;
   public final NorriviaLoadingView loadingView;
   public final TextView message;
   public final TextView primaryText;
   public final LinearLayout root;
   public final TextView secondaryText;
   public final TextView subtitle;
   public final TextView title;

   /**
    * Argument order differs from the field order above, so positional callers must follow this
    * sequence exactly.
    */
   public DialogLoadingBinding(LinearLayout root, TextView title, RootViewBinding headerView, TextView subtitle, DialogHeaderView dialogHeader, TextView message, NorriviaLoadingView loadingView, RootViewBinding footerView, TextView primaryText, TextView secondaryText, TextView actionText, TextView hintText) {
      this.root = root;
      this.title = title;
      this.headerView = headerView;
      this.subtitle = subtitle;
      this.dialogHeader = dialogHeader;
      this.message = message;
      this.loadingView = loadingView;
      this.footerView = footerView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.actionText = actionText;
      this.hintText = hintText;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
