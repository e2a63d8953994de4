/*
 * Click handler for SimpleDialogFragment, where index picks the behaviour. Every path clears
 * closeOnBack and records the consent flag through the presenter obtained from lazyBinding. Case 0
 * also opens the browser screen on the FAQ URL when account config exists. After either path, a
 * layout update is scheduled on the owner.
 */
package app.dialog;

import android.view.View;

import app.featureflags3.UserFeatureAccountConfig;
import app.navigation4.NavigationHandler;
import app.ui3.UiHelpers;

import cardoverlay.BaseCardOverlayFragment;

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData;
import com.norrivia.core.navigation.CoreUiScreenType;

public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final SimpleDialogFragment owner;

    public ClickListener(SimpleDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 gets the FAQ step; any other index takes the default path.
        switch (this.index) {
            case 0:
                SimpleDialogFragment simpleDialogFragment = this.owner;
                simpleDialogFragment.closeOnBack = false;
                UserAccountPresenter userAccountPresenter = (UserAccountPresenter) simpleDialogFragment.lazyBinding.getValue();
                userAccountPresenter.userPreferences.setNapoleonPelteTroConsentGiven(true);
                UserFeatureAccountConfig userFeatureAccountConfig = userAccountPresenter.featureAccount;
                // With no account config there is no FAQ URL, so the consent is still saved but
                // nothing opens.
                if (userFeatureAccountConfig != null) {
                    String faqUrl = userFeatureAccountConfig.getPelteTroGeneralFaqUrl();
                    UiHelpers.navigate((NavigationHandler) userAccountPresenter.getNavigator(), CoreUiScreenType.BROWSER, new BrowserFragmentArgsData(faqUrl, null, null, 62), 4);
                    break;
                }
                break;
            default:
                SimpleDialogFragment simpleDialogFragment2 = this.owner;
                simpleDialogFragment2.closeOnBack = false;
                ((UserAccountPresenter) simpleDialogFragment2.lazyBinding.getValue()).userPreferences.setNapoleonPelteTroConsentGiven(true);
                break;
        }
        // Runs after every branch, including case 0 when no navigation happened.
        BaseCardOverlayFragment.scheduleLayoutUpdate(this.owner);
    }
}
