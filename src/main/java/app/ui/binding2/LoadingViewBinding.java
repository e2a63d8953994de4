/*
 * Pairs a RelativeLayout root with a NorriviaLoadingView; getRoot returns the root for attaching,
 * while callers drive loadingView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.norrivia.common.view.NorriviaLoadingView;

import androidx.viewbinding.ViewBinding;

public final class LoadingViewBinding implements ViewBinding {
    public final NorriviaLoadingView loadingView;
    public final RelativeLayout root;

    public LoadingViewBinding(RelativeLayout root2, NorriviaLoadingView loadingView2) {
        this.root = root2;
        this.loadingView = loadingView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
