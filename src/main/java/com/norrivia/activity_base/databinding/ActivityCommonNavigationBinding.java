/*
 * Holds the views of the common navigation layout, handed in by the constructor: a root
 * coordinator layout, a fragment container and a second coordinator layout, each kept in a final
 * field.
 */
package com.norrivia.activity_base.databinding;

/** View binding of res/layout/activity_common_navigation.xml, as CommonNavigationInflater builds it. */
public final class ActivityCommonNavigationBinding implements androidx.viewbinding.ViewBinding {
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
  public final androidx.fragment.app.FragmentContainerView commonNavigationSnackbarView;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout commonNavigationCoordinator;
  public ActivityCommonNavigationBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, androidx.fragment.app.FragmentContainerView commonNavigationSnackbarView, androidx.coordinatorlayout.widget.CoordinatorLayout commonNavigationCoordinator) {
    this.rootView = rootView;
    this.commonNavigationSnackbarView = commonNavigationSnackbarView;
    this.commonNavigationCoordinator = commonNavigationCoordinator;
  }

  /**
   * Returns the root given first to the constructor, which the ViewBinding contract treats as the
   * layout's top view.
   */
  @Override
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() { return rootView; }
}
