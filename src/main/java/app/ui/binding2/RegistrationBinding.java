/*
 * Holds typed references to the registration screen's six views so callers can reach them without
 * looking each one up by id. Instances come from inflate, which passes the inflater, parent and
 * attach flag to RegistrationBindingInflater.INSTANCE and returns what it builds. The constructor
 * only stores the views it is given.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.user.feature.registration.common.views.RegistrationSocialInviteHeaderView;

import app.registration.ui.RegistrationBindingInflater;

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

    /**
     * Has the same shape as a generated binding's inflate. Whether the new views join parent is
     * left to the delegate, driven by attachToParent.
     */
    public static RegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return RegistrationBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        // The return type stays View even though root is a LinearLayout, so callers that need the
        // LinearLayout type read the public root field instead.
        return this.root;
    }
}
