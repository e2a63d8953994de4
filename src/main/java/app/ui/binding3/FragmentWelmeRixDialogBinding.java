/*
 * Collects the views of a dialog under a LinearLayout root: a header, title, top, highlighted and
 * bottom texts, three option labels and a loading view. The constructor stores each reference as
 * given and checks nothing, so a null passed in stays null. The root is private and can only be
 * reached through getRoot.
 */
package app.ui.binding3;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding2.RootViewBinding;

import com.norrivia.common.view.NorriviaLoadingView;
import com.norrivia.core.fragment.dialog.DialogHeaderView;

public final class FragmentWelmeRixDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView bottomTextLabelView;
    /**
     * The option dividers are held as RootViewBinding objects rather than views, so code reaching
     * a divider goes through that type. There are three option labels but only two dividers.
     */
    public final RootViewBinding firstOptionDivider;
    public final TextView firstOptionLabelView;
    public final DialogHeaderView dialogHeaderView;
    public final TextView highlightedTextLabelView;
    public final NorriviaLoadingView loadingView;
    public final RootViewBinding secondOptionDivider;
    public final TextView secondOptionLabelView;
    public final TextView thirdOptionLabelView;
    public final TextView titleLabelView;
    public final TextView topTextLabelView;

    public FragmentWelmeRixDialogBinding(LinearLayout rootView, TextView bottomTextLabelView,
            RootViewBinding firstOptionDivider, TextView firstOptionLabelView, DialogHeaderView dialogHeaderView,
            TextView highlightedTextLabelView, NorriviaLoadingView loadingView, RootViewBinding secondOptionDivider,
            TextView secondOptionLabelView, TextView thirdOptionLabelView, TextView titleLabelView,
            TextView topTextLabelView) {
        this.rootView = rootView;
        this.bottomTextLabelView = bottomTextLabelView;
        this.firstOptionDivider = firstOptionDivider;
        this.firstOptionLabelView = firstOptionLabelView;
        this.dialogHeaderView = dialogHeaderView;
        this.highlightedTextLabelView = highlightedTextLabelView;
        this.loadingView = loadingView;
        this.secondOptionDivider = secondOptionDivider;
        this.secondOptionLabelView = secondOptionLabelView;
        this.thirdOptionLabelView = thirdOptionLabelView;
        this.titleLabelView = titleLabelView;
        this.topTextLabelView = topTextLabelView;
    }

    /**
     * Returns the private rootView with the narrower LinearLayout type that the override allows,
     * so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
