/*
 * Keeps references to every view of one large account screen layout, among them a camera
 * PreviewView, a Lottie animation, three radio buttons, several submit buttons and many text
 * views, so code driving the screen reads fields instead of searching the tree. Its only behaviour
 * is getRoot, which returns the RelativeLayout that holds the rest.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.airbnb.lottie.LottieAnimationView;
import com.norrivia.common.view.NorriviaRadioButton;
import com.norrivia.common.view.NorriviaSubmitButton;

import androidx.viewbinding.ViewBinding;

public final class AccountScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final NorriviaRadioButton primaryRadio;
    public final LinearLayout topRow;
    public final TextView headerView;
    public final TextView detailView;
    public final TextView footerView;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final LinearLayout contentRow;
    /**
     * A CameraX PreviewView, the surface on which a camera preview is drawn once a preview use
     * case is connected to it.
     */
    public final PreviewView previewView;
    public final ImageView imageView;
    public final TextView labelView;
    public final RelativeLayout headerLayout;
    public final TextView secondDetailView;
    public final TextView actionView;
    public final TextView valueView;
    public final LinearLayout detailActionRow;
    public final TextView secondActionView;
    public final TextView thirdDetailView;
    /**
     * closeButton, flashButton and backButton are all ImageButtons, told apart only by field name.
     */
    public final ImageButton closeButton;
    public final ImageButton flashButton;
    public final FrameLayout overlayFrame;
    public final NorriviaRadioButton secondaryRadio;
    public final TextView hintView;
    public final LottieAnimationView animationView;
    public final NorriviaRadioButton tertiaryRadio;
    /**
     * Typed only as View, so callers must cast it to reach any subclass behaviour.
     */
    public final View cameraView;
    public final LinearLayout bottomRow;
    public final NorriviaSubmitButton primaryButton;
    public final NorriviaSubmitButton secondaryButton;
    public final LinearLayout actionRow;
    public final TextView captionView;
    public final TextView secondValueView;
    public final TextView footnoteView;
    public final ImageButton backButton;
    public final NorriviaSubmitButton confirmButton;

    /**
     * Takes the 36 views in the same order as the fields are declared and stores each one
     * unchanged, with no null checks. Many neighbouring parameters share a type, such as TextView,
     * NorriviaSubmitButton, NorriviaRadioButton and ImageButton, so passing two of them in the
     * wrong order still compiles but binds the wrong view to a field.
     */
    public AccountScreenBinding(RelativeLayout root, NorriviaRadioButton primaryRadio, LinearLayout topRow, TextView headerView, TextView detailView, TextView footerView, FrameLayout leftFrame, FrameLayout rightFrame, LinearLayout contentRow, PreviewView previewView, ImageView imageView, TextView labelView, RelativeLayout headerLayout, TextView secondDetailView, TextView actionView, TextView valueView, LinearLayout detailActionRow, TextView secondActionView, TextView thirdDetailView, ImageButton closeButton, ImageButton flashButton, FrameLayout overlayFrame, NorriviaRadioButton secondaryRadio, TextView hintView, LottieAnimationView animationView, NorriviaRadioButton tertiaryRadio, View cameraView, LinearLayout bottomRow, NorriviaSubmitButton primaryButton, NorriviaSubmitButton secondaryButton, LinearLayout actionRow, TextView captionView, TextView secondValueView, TextView footnoteView, ImageButton backButton, NorriviaSubmitButton confirmButton) {
        this.root = root;
        this.primaryRadio = primaryRadio;
        this.topRow = topRow;
        this.headerView = headerView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.contentRow = contentRow;
        this.previewView = previewView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.headerLayout = headerLayout;
        this.secondDetailView = secondDetailView;
        this.actionView = actionView;
        this.valueView = valueView;
        this.detailActionRow = detailActionRow;
        this.secondActionView = secondActionView;
        this.thirdDetailView = thirdDetailView;
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.overlayFrame = overlayFrame;
        this.secondaryRadio = secondaryRadio;
        this.hintView = hintView;
        this.animationView = animationView;
        this.tertiaryRadio = tertiaryRadio;
        this.cameraView = cameraView;
        this.bottomRow = bottomRow;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionRow = actionRow;
        this.captionView = captionView;
        this.secondValueView = secondValueView;
        this.footnoteView = footnoteView;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
    }

    /**
     * Returns root through the View type; callers needing it as a RelativeLayout can read the root
     * field directly instead of casting.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
