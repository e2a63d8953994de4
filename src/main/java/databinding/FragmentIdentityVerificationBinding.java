/*
 * Holds the identity-verification screen's views, which are handed in already built, and gives
 * back the outer layout as the binding's root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.common.view.NorriviaSubmitButton;

/**
 * All fields are final and set once in the constructor. The binding looks nothing up itself and
 * keeps each view exactly as it is given.
 */
public final class FragmentIdentityVerificationBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout identityVerificationContainer;
    public final TextView description;
    public final ImageView image;
    /**
     * One of two submit buttons; uploadButton is the other.
     */
    public final NorriviaSubmitButton takeButton;
    public final TextView takeDescription;
    public final NorriviaSubmitButton uploadButton;

    public FragmentIdentityVerificationBinding(RelativeLayout rootView, LinearLayout identityVerificationContainer,
            TextView description, ImageView image, NorriviaSubmitButton takeButton, TextView takeDescription,
            NorriviaSubmitButton uploadButton) {
        this.rootView = rootView;
        this.identityVerificationContainer = identityVerificationContainer;
        this.description = description;
        this.image = image;
        this.takeButton = takeButton;
        this.takeDescription = takeDescription;
        this.uploadButton = uploadButton;
    }

    @Override
    public RelativeLayout getRoot() {
        // The outer RelativeLayout, not the linear container inside it.
        return rootView;
    }
}
