/*
 * Holds a header group, a footer group and an empty-screen view as final fields. All 24 are set
 * once by the constructor, in the order they are declared. Callers read the views straight from
 * the fields; the root is reached through getRoot.
 */
package app.ui.binding2;

/** View binding of the layout its inflater inflates; the inflater looks its views up and builds it. */
public final class ExclusionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private, unlike the other fields. Callers reach it only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  private final android.widget.RelativeLayout rootView;
  public final com.norrivia.common.view.empty.EmptyScreenView emptyScreenView;
  public final android.widget.TextView footerBottomTextView;
  public final android.widget.TextView footerButtonDescriptionView;
  /**
   * The header and the footer each have a NorriviaSubmitButton with its own description text view.
   */
  public final com.norrivia.common.view.NorriviaSubmitButton footerButton;
  public final android.widget.TextView footerDescriptionView;
  /**
   * Typed as a plain View, so only View members are available on the divider without a cast.
   */
  public final android.view.View footerDividerView;
  public final android.widget.TextView footerExtraDescriptionView;
  /**
   * The date, period and reason pickers share NorriviaInputSelectedView, while
   * footerReasonInputView is a NorriviaTextInputView, so the two reason fields are different kinds
   * of input.
   */
  public final com.norrivia.common.view.input.NorriviaInputSelectedView footerPickDateInputView;
  public final com.norrivia.common.view.input.NorriviaTextInputView footerReasonInputView;
  public final com.norrivia.common.view.input.NorriviaInputSelectedView footerReasonPickerView;
  /**
   * A LinearLayout group: changing its visibility affects every view the layout nests inside it.
   */
  public final android.widget.LinearLayout footerSectionView;
  public final com.norrivia.common.view.input.NorriviaInputSelectedView footerSetPeriodInputView;
  public final android.widget.TextView footerTitleView;
  public final android.widget.LinearLayout footerTopContainerView;
  public final android.widget.TextView footerWithdrawLabelView;
  public final android.widget.RelativeLayout footerWithdrawView;
  public final android.widget.TextView footerMiddleTextView;
  public final android.widget.TextView headerBottomTextView;
  public final android.widget.TextView headerButtonDescriptionView;
  public final com.norrivia.common.view.NorriviaSubmitButton headerButton;
  public final android.widget.TextView headerMiddleTextView;
  public final android.widget.TextView headerTopTextView;
  public final android.widget.LinearLayout mainContainerView;
  /**
   * Assigns each argument to the field of the same name, with no null or type checks. Eleven
   * arguments are TextViews and three are NorriviaInputSelectedViews, so swapping two of the same
   * type compiles and silently binds the wrong view.
   */
  public ExclusionBinding(android.widget.RelativeLayout rootView, com.norrivia.common.view.empty.EmptyScreenView emptyScreenView, android.widget.TextView footerBottomTextView, android.widget.TextView footerButtonDescriptionView, com.norrivia.common.view.NorriviaSubmitButton footerButton, android.widget.TextView footerDescriptionView, android.view.View footerDividerView, android.widget.TextView footerExtraDescriptionView, com.norrivia.common.view.input.NorriviaInputSelectedView footerPickDateInputView, com.norrivia.common.view.input.NorriviaTextInputView footerReasonInputView, com.norrivia.common.view.input.NorriviaInputSelectedView footerReasonPickerView, android.widget.LinearLayout footerSectionView, com.norrivia.common.view.input.NorriviaInputSelectedView footerSetPeriodInputView, android.widget.TextView footerTitleView, android.widget.LinearLayout footerTopContainerView, android.widget.TextView footerWithdrawLabelView, android.widget.RelativeLayout footerWithdrawView, android.widget.TextView footerMiddleTextView, android.widget.TextView headerBottomTextView, android.widget.TextView headerButtonDescriptionView, com.norrivia.common.view.NorriviaSubmitButton headerButton, android.widget.TextView headerMiddleTextView, android.widget.TextView headerTopTextView, android.widget.LinearLayout mainContainerView) {
    this.rootView = rootView;
    this.emptyScreenView = emptyScreenView;
    this.footerBottomTextView = footerBottomTextView;
    this.footerButtonDescriptionView = footerButtonDescriptionView;
    this.footerButton = footerButton;
    this.footerDescriptionView = footerDescriptionView;
    this.footerDividerView = footerDividerView;
    this.footerExtraDescriptionView = footerExtraDescriptionView;
    this.footerPickDateInputView = footerPickDateInputView;
    this.footerReasonInputView = footerReasonInputView;
    this.footerReasonPickerView = footerReasonPickerView;
    this.footerSectionView = footerSectionView;
    this.footerSetPeriodInputView = footerSetPeriodInputView;
    this.footerTitleView = footerTitleView;
    this.footerTopContainerView = footerTopContainerView;
    this.footerWithdrawLabelView = footerWithdrawLabelView;
    this.footerWithdrawView = footerWithdrawView;
    this.footerMiddleTextView = footerMiddleTextView;
    this.headerBottomTextView = headerBottomTextView;
    this.headerButtonDescriptionView = headerButtonDescriptionView;
    this.headerButton = headerButton;
    this.headerMiddleTextView = headerMiddleTextView;
    this.headerTopTextView = headerTopTextView;
    this.mainContainerView = mainContainerView;
  }

  /**
   * A covariant override that returns RelativeLayout, so code holding this class gets the root
   * without casting; through the ViewBinding interface it is a View.
   */
  @Override
  public android.widget.RelativeLayout getRoot() { return rootView; }
}
