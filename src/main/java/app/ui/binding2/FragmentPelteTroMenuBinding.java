/*
 * Inflates a menu layout and wraps its root LinearLayout, a label and a container for menu items.
 * The static inflate is the entry point: it inflates, optionally attaches, then looks the two
 * children up by id and hands all three to the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrivia.user.feature_account.R;

/** View binding of res/layout/fragment_pelte_tro_menu.xml, the responsible-gambling menu. */
public final class FragmentPelteTroMenuBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;
  public final TextView pelteTroLabelTextView;
  public final LinearLayout menuItemsContainer;

  public FragmentPelteTroMenuBinding(LinearLayout rootView, TextView pelteTroLabelTextView, LinearLayout menuItemsContainer) {
    this.rootView = rootView;
    this.pelteTroLabelTextView = pelteTroLabelTextView;
    this.menuItemsContainer = menuItemsContainer;
  }

  public static FragmentPelteTroMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and it returns the inflated
    // view itself, which the cast below relies on.
    View root = inflater.inflate(R.layout.fragment_pelte_tro_menu, parent, false);
    // Attaching is done by hand and is skipped when parent is null, so inflate(inflater, null,
    // true) returns a detached view.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentPelteTroMenuBinding(
        (LinearLayout) root,
        root.findViewById(R.id.pelteTroLabelTextView),
        root.findViewById(R.id.menuItemsContainer));
  }

  @Override
  public LinearLayout getRoot() { return rootView; }
}
