package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.user.feature.registration.common.views.RegistrationSocialInviteHeaderView;

/**
 * The views of fragment_registration: the step progress bars, the scrolling steps list, the
 * social-invite header and the container the social-login screen is added to.
 */
public final class RegistrationBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout progressContainerView;
    public final ScrollView scrollView;
    public final FrameLayout socialFragmentView;
    public final RegistrationSocialInviteHeaderView socialInviteHeaderView;
    public final LinearLayout stepsListView;

    public RegistrationBinding(LinearLayout root, LinearLayout progressContainerView, ScrollView scrollView,
            FrameLayout socialFragmentView, RegistrationSocialInviteHeaderView socialInviteHeaderView,
            LinearLayout stepsListView) {
        this.root = root;
        this.progressContainerView = progressContainerView;
        this.scrollView = scrollView;
        this.socialFragmentView = socialFragmentView;
        this.socialInviteHeaderView = socialInviteHeaderView;
        this.stepsListView = stepsListView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
