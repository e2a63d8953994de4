/*
 * Builds the binding object for the KYC document screen through a Kotlin function reference that
 * callers invoke with a LayoutInflater, an optional parent and an attach flag. invoke inflates the
 * layout and, if asked, adds it to the parent. It then checks each required child ID in a fixed
 * order and throws on the first one that comes back null. Only after every check passes does it
 * build an AccountScreenBinding from the root and the found views, so a caller never gets a partly
 * filled binding. invoke reads and writes no fields, so the one shared INFLATER instance serves
 * every call.
 */
package app.kyc.document

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding2.AccountScreenBinding
import androidx.camera.view.PreviewView
import com.airbnb.lottie.LottieAnimationView
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaRadioButton
import com.norrivia.common.view.NorriviaSubmitButton
import kotlin.jvm.internal.FunctionReferenceImpl

/** Inflates the KYC document layout and binds its views. */
public class KycDocumentBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    /**
     * The constructor arguments (arity 3, owning class, the name "inflate", a JVM signature string
     * and flags 0) are what FunctionReferenceImpl reports for reflection, equality and toString.
     * They do not steer what invoke does, which is written out in full below, and arity 3 matches
     * the three parameters of Function3.
     */
    public companion object {
        /** The static instance of the inflater. */
        @JvmField
        val INFLATER: KycDocumentBindingInflater = KycDocumentBindingInflater(
            3,
            AccountScreenBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_account/databinding/FragmentKycDocumentBinding;",
            0
        )
    }

    /**
     * The parameters are untyped, so type errors show up only at run time. A first argument that
     * is not a LayoutInflater, a second that is not a ViewGroup, or a third that is not a Boolean
     * (including null) throws from the casts below before anything is inflated.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any {
        val inflater = p0 as LayoutInflater
        // The parent may be null, and it is only dereferenced when attachToRoot is true.
        val root = p1 as ViewGroup?
        val attachToRoot = p2 as Boolean
        // Inflation always passes false for attaching, even when the caller asked to attach, so
        // LayoutInflater returns the inflated root itself rather than the parent. A parent that is
        // given still supplies the root's layout parameters.
        val view = inflater.inflate(2131558509, root, false)
        // Attaching is done by hand after inflation, so attachToRoot true with a null parent makes
        // the !! below throw NullPointerException. Because attaching happens before the child
        // checks, a check that throws later leaves the view already added to the parent.
        if (attachToRoot) {
            root!!.addView(view)
        }

        // Each check passes the inflated root and one ID to c_2.E and casts the result with a
        // nullable cast. A null result reaches the check below, while a view of the wrong class
        // throws ClassCastException here instead.
        val radio1 = com.bumptech.glide.c_2.E(view, 2131361914) as NorriviaRadioButton?
        if (radio1 == null) {
            // getResourceName turns the numeric ID into its package:type/entry name so the error
            // names the view. If the ID is unknown to the resources, it throws
            // Resources.NotFoundException instead of the NullPointerException below.
            val missingId = view.resources.getResourceName(2131361914)
            // The checks run in the order written, so when several views are absent only the first
            // one in this sequence is reported.
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val bonusCashback = com.bumptech.glide.c_2.E(view, 2131361933) as LinearLayout?
        if (bonusCashback == null) {
            val missingId = view.resources.getResourceName(2131361933)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val bonusCashbackText1 = com.bumptech.glide.c_2.E(view, 2131361934) as TextView?
        if (bonusCashbackText1 == null) {
            val missingId = view.resources.getResourceName(2131361934)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val bonusCashbackText2 = com.bumptech.glide.c_2.E(view, 2131361935) as TextView?
        if (bonusCashbackText2 == null) {
            val missingId = view.resources.getResourceName(2131361935)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val bonusCashbackText3 = com.bumptech.glide.c_2.E(view, 2131361936) as TextView?
        if (bonusCashbackText3 == null) {
            val missingId = view.resources.getResourceName(2131361936)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Required in the layout but not kept in the binding
        val buttonBack = com.bumptech.glide.c_2.E(view, 2131361939) as NorriviaAppBarToolbar?
        if (buttonBack == null) {
            val missingId = view.resources.getResourceName(2131361939)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Several IDs are held as containers (FrameLayout, LinearLayout, RelativeLayout) rather
        // than leaf widgets. The cast fixes the exact class the layout must use, so changing a
        // container's class in the layout needs a matching change here and in the binding.
        val buttonCaptureToggleZone = com.bumptech.glide.c_2.E(view, 2131362074) as FrameLayout?
        if (buttonCaptureToggleZone == null) {
            val missingId = view.resources.getResourceName(2131362074)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val buttonFlippZone = com.bumptech.glide.c_2.E(view, 2131362109) as FrameLayout?
        if (buttonFlippZone == null) {
            val missingId = view.resources.getResourceName(2131362109)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val buttonsContainer = com.bumptech.glide.c_2.E(view, 2131362110) as LinearLayout?
        if (buttonsContainer == null) {
            val missingId = view.resources.getResourceName(2131362110)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // cameraView must be a CameraX PreviewView, so the layout has to declare that class for
        // this ID.
        val cameraView = com.bumptech.glide.c_2.E(view, 2131362112) as PreviewView?
        if (cameraView == null) {
            val missingId = view.resources.getResourceName(2131362112)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val icon = com.bumptech.glide.c_2.E(view, 2131362118) as ImageView?
        if (icon == null) {
            val missingId = view.resources.getResourceName(2131362118)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val imageSubtitle = com.bumptech.glide.c_2.E(view, 2131362134) as TextView?
        if (imageSubtitle == null) {
            val missingId = view.resources.getResourceName(2131362134)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val lateralVerifyBox = com.bumptech.glide.c_2.E(view, 2131362291) as RelativeLayout?
        if (lateralVerifyBox == null) {
            val missingId = view.resources.getResourceName(2131362291)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Required in the layout but not kept in the binding
        val lateralVerifyImage = com.bumptech.glide.c_2.E(view, 2131362292) as ImageView?
        if (lateralVerifyImage == null) {
            val missingId = view.resources.getResourceName(2131362292)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val lateralVerifySubtitle = com.bumptech.glide.c_2.E(view, 2131362293) as TextView?
        if (lateralVerifySubtitle == null) {
            val missingId = view.resources.getResourceName(2131362293)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val lateralVerifyTitle = com.bumptech.glide.c_2.E(view, 2131362294) as TextView?
        if (lateralVerifyTitle == null) {
            val missingId = view.resources.getResourceName(2131362294)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val lateralVerifyHint = com.bumptech.glide.c_2.E(view, 2131362296) as TextView?
        if (lateralVerifyHint == null) {
            val missingId = view.resources.getResourceName(2131362296)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val infoContainer = com.bumptech.glide.c_2.E(view, 2131362416) as LinearLayout?
        if (infoContainer == null) {
            val missingId = view.resources.getResourceName(2131362416)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val infoTitle = com.bumptech.glide.c_2.E(view, 2131362417) as TextView?
        if (infoTitle == null) {
            val missingId = view.resources.getResourceName(2131362417)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val infoSubtitle = com.bumptech.glide.c_2.E(view, 2131362418) as TextView?
        if (infoSubtitle == null) {
            val missingId = view.resources.getResourceName(2131362418)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val closeButton = com.bumptech.glide.c_2.E(view, 2131362446) as ImageButton?
        if (closeButton == null) {
            val missingId = view.resources.getResourceName(2131362446)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val flipToggleBtn = com.bumptech.glide.c_2.E(view, 2131362451) as ImageButton?
        if (flipToggleBtn == null) {
            val missingId = view.resources.getResourceName(2131362451)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val progressDots = com.bumptech.glide.c_2.E(view, 2131362499) as FrameLayout?
        if (progressDots == null) {
            val missingId = view.resources.getResourceName(2131362499)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val radio2 = com.bumptech.glide.c_2.E(view, 2131362617) as NorriviaRadioButton?
        if (radio2 == null) {
            val missingId = view.resources.getResourceName(2131362617)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val radioLabel = com.bumptech.glide.c_2.E(view, 2131362619) as TextView?
        if (radioLabel == null) {
            val missingId = view.resources.getResourceName(2131362619)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // retryAnimationView must be a Lottie LottieAnimationView, so the layout has to declare
        // that widget class for this ID.
        val retryAnimationView = com.bumptech.glide.c_2.E(view, 2131362747) as LottieAnimationView?
        if (retryAnimationView == null) {
            val missingId = view.resources.getResourceName(2131362747)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val norriviaRadioButton = com.bumptech.glide.c_2.E(view, 2131362937) as NorriviaRadioButton?
        if (norriviaRadioButton == null) {
            val missingId = view.resources.getResourceName(2131362937)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // This check alone takes the result as a plain View with no cast, so any widget class at
        // this ID is accepted and only its absence fails.
        val viewDivider = com.bumptech.glide.c_2.E<View>(view, 2131362969)
        if (viewDivider == null) {
            val missingId = view.resources.getResourceName(2131362969)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val views = com.bumptech.glide.c_2.E(view, 2131363113) as LinearLayout?
        if (views == null) {
            val missingId = view.resources.getResourceName(2131363113)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // buttonNext, secondaryButtonNext and tertiarySubmit all share one button class, so only
        // their IDs keep them apart, and a swapped ID in the layout would not be caught by any
        // cast.
        val buttonNext = com.bumptech.glide.c_2.E(view, 2131363179) as NorriviaSubmitButton?
        if (buttonNext == null) {
            val missingId = view.resources.getResourceName(2131363179)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val secondaryButtonNext = com.bumptech.glide.c_2.E(view, 2131363211) as NorriviaSubmitButton?
        if (secondaryButtonNext == null) {
            val missingId = view.resources.getResourceName(2131363211)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val descriptionContainer = com.bumptech.glide.c_2.E(view, 2131363213) as LinearLayout?
        if (descriptionContainer == null) {
            val missingId = view.resources.getResourceName(2131363213)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val alternativeValidationDescription = com.bumptech.glide.c_2.E(view, 2131363214) as TextView?
        if (alternativeValidationDescription == null) {
            val missingId = view.resources.getResourceName(2131363214)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val alternativeValidationTitle = com.bumptech.glide.c_2.E(view, 2131363218) as TextView?
        if (alternativeValidationTitle == null) {
            val missingId = view.resources.getResourceName(2131363218)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val alternativeValidationDescriptionSubtitle = com.bumptech.glide.c_2.E(view, 2131363219) as TextView?
        if (alternativeValidationDescriptionSubtitle == null) {
            val missingId = view.resources.getResourceName(2131363219)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val backButton = com.bumptech.glide.c_2.E(view, 2131363250) as ImageButton?
        if (backButton == null) {
            val missingId = view.resources.getResourceName(2131363250)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val tertiarySubmit = com.bumptech.glide.c_2.E(view, 2131363402) as NorriviaSubmitButton?
        if (tertiarySubmit == null) {
            val missingId = view.resources.getResourceName(2131363402)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The root is cast to RelativeLayout, so the layout's top element must be a
        // RelativeLayout, or this throws ClassCastException after every check has passed. The
        // arguments are positional in the binding constructor's order: swapping two views of the
        // same class, such as two TextViews, still compiles but binds them to the wrong fields.
        return AccountScreenBinding(
            view as RelativeLayout,
            radio1,
            bonusCashback,
            bonusCashbackText1,
            bonusCashbackText2,
            bonusCashbackText3,
            buttonCaptureToggleZone,
            buttonFlippZone,
            buttonsContainer,
            cameraView,
            icon,
            imageSubtitle,
            lateralVerifyBox,
            lateralVerifySubtitle,
            lateralVerifyTitle,
            lateralVerifyHint,
            infoContainer,
            infoTitle,
            infoSubtitle,
            closeButton,
            flipToggleBtn,
            progressDots,
            radio2,
            radioLabel,
            retryAnimationView,
            norriviaRadioButton,
            viewDivider,
            views,
            buttonNext,
            secondaryButtonNext,
            descriptionContainer,
            alternativeValidationDescription,
            alternativeValidationTitle,
            alternativeValidationDescriptionSubtitle,
            backButton,
            tertiarySubmit
        )
    }
}
