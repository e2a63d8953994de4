package com.norrivia.user.feature_account.databinding;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class ActivityUserUiBinding implements androidx.viewbinding.ViewBinding {
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
  public final androidx.fragment.app.FragmentContainerView userNavigationFragment;
  public ActivityUserUiBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, androidx.fragment.app.FragmentContainerView userNavigationFragment) {
    this.rootView = rootView;
    this.userNavigationFragment = userNavigationFragment;
  }

  @Override
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() { return rootView; }
}
