/*
 * Holds the views of a money-transfer screen under a RelativeLayout root: a title, a balance item,
 * a KYC warning label and a scroll view. It also holds two frames, for loading and for fee info,
 * and a linear container for transfer types. All fields are public and final, set once by the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrivia.common.view.NorriviaValueItemView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMoneyTransferBinding implements ViewBinding {
    public final RelativeLayout root;
    public final NorriviaValueItemView balanceTimer;
    public final TextView kycWarningLabel;
    public final FrameLayout loadingViewContainer;
    public final ScrollView scrollView;
    public final TextView title;
    public final FrameLayout transferFeeInfoContainer;
    public final LinearLayout transferTypesContainer;

    /**
     * Stored in the order MoneyTransferBindingInflater passes the views.
     */
    public FragmentMoneyTransferBinding(RelativeLayout root, NorriviaValueItemView balanceTimer, TextView kycWarningLabel,
            FrameLayout loadingViewContainer, ScrollView scrollView, TextView title, FrameLayout transferFeeInfoContainer,
            LinearLayout transferTypesContainer) {
        // The root is both a public field and what getRoot returns, so the two always refer to the
        // same view.
        this.root = root;
        this.balanceTimer = balanceTimer;
        this.kycWarningLabel = kycWarningLabel;
        this.loadingViewContainer = loadingViewContainer;
        this.scrollView = scrollView;
        this.title = title;
        this.transferFeeInfoContainer = transferFeeInfoContainer;
        this.transferTypesContainer = transferTypesContainer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
