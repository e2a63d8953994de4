/*
 * Holds the version dialog layout's root, header, progress bar, texts and button block as final
 * fields, each set once by the constructor. getRoot returns the LinearLayout root for attaching.
 */
package com.norrivia.version.databinding;

/** View binding of res/layout/fragment_version_dialog.xml, as VersionDialogBindingInflater builds it. */
public final class FragmentVersionDialogBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView btnLaterNegative;
  public final android.widget.TextView btnUpdatePositive;
  public final android.widget.LinearLayout buttonBlock;
  public final com.norrivia.core.fragment.dialog.DialogHeaderView headerView;
  public final android.widget.ProgressBar pbContent;
  public final android.widget.TextView tvErrorTitle;
  public final android.widget.TextView tvMessage;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvUpdateWarning;
  /**
   * Six arguments are TextViews, and rootView and buttonBlock are both LinearLayouts. Swapping any
   * two of the same type would compile but bind the wrong views, so the order must match the
   * inflater's call.
   */
  public FragmentVersionDialogBinding(android.widget.LinearLayout rootView, android.widget.TextView btnLaterNegative,
      android.widget.TextView btnUpdatePositive, android.widget.LinearLayout buttonBlock,
      com.norrivia.core.fragment.dialog.DialogHeaderView headerView, android.widget.ProgressBar pbContent,
      android.widget.TextView tvErrorTitle, android.widget.TextView tvMessage, android.widget.TextView tvTitle,
      android.widget.TextView tvUpdateWarning) {
    this.rootView = rootView;
    this.btnLaterNegative = btnLaterNegative;
    this.btnUpdatePositive = btnUpdatePositive;
    this.buttonBlock = buttonBlock;
    this.headerView = headerView;
    this.pbContent = pbContent;
    this.tvErrorTitle = tvErrorTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvUpdateWarning = tvUpdateWarning;
  }

  @Override
  public android.widget.LinearLayout getRoot() { return rootView; }
}
