package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A bonus restriction row with an action: the action icon and the area that opens the row's screen.
 */
public final class BonusRestrictionBinding implements ViewBinding {
   public final View root;
   public final ImageView icon;
   public final View clickArea;

   public BonusRestrictionBinding(View root, ImageView icon, View clickArea) {
      this.root = root;
      this.icon = icon;
      this.clickArea = clickArea;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
