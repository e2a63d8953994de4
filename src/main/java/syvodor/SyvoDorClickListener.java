/*
 * Handles clicks for SyvoDorFragment views by sending a SyvoDorOption to the fragment's
 * SyvoDorViewModel through onAction. Variant 0 sends primaryOption, and any other variant sends
 * fallbackOption.
 */
package syvodor;

import android.view.View;

public final class SyvoDorClickListener implements View.OnClickListener {
    public final int variant;
    public final SyvoDorFragment fragment;

    public SyvoDorClickListener(SyvoDorFragment syvoDorFragment, int variant) {
        this.variant = variant;
        this.fragment = syvoDorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The value from requireViewModel must be a SyvoDorViewModel, or the cast throws
                // ClassCastException.
                SyvoDorViewModel syvoDorViewModel = (SyvoDorViewModel) this.fragment.requireViewModel();
                SyvoDorOption syvoDorOption = SyvoDorOption.primaryOption;
                syvoDorViewModel.onAction(syvoDorOption);
                return;
            default:
                SyvoDorViewModel syvoDorViewModel2 = (SyvoDorViewModel) this.fragment.requireViewModel();
                SyvoDorOption syvoDorOption2 = SyvoDorOption.fallbackOption;
                syvoDorViewModel2.onAction(syvoDorOption2);
                return;
        }
    }
}
