/*
 * Inflates the welcome-offer usage layout and builds its binding after confirming that five
 * required child views are present. The object also extends FunctionReferenceImpl, so it presents
 * itself as a three-argument reference to the binding class's inflate. The views are checked in
 * nested order while missingId tracks the current id, so the exception names the first absent
 * view.
 */
package bonus.promotion.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bonusbinding.ItemAvailableWelcomeOfferPromotionBonusUsageBinding
import com.norrivia.user.feature_bonus.R
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments give arity 3, the binding class as owner, "inflate" as the name and its JVM
 * signature, which is the metadata that reflection on this reference reports.
 */
object WelcomeOfferUsageBindingInflater : FunctionReferenceImpl(
    3,
    ItemAvailableWelcomeOfferPromotionBonusUsageBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_bonus/databinding/ItemAvailableWelcomeOfferPromotionBonusUsageBinding;",
    0,
), TriFunction<LayoutInflater, ViewGroup, Boolean, Any?> {

    /**
     * The return type narrows the Any? declared by the TriFunction, so callers holding this object
     * directly get the binding type.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): ItemAvailableWelcomeOfferPromotionBonusUsageBinding {
        // Inflating with attach false keeps root as the inflated view, and the manual addView then
        // honours attachToParent.
        val root = inflater.inflate(R.layout.view_welcome_offer_usage, parent, false)
        if (attachToParent) {
            parent.addView(root)
        }

        var missingId = R.id.background_image
        // Unlike the other views, the background is kept as a plain View without a cast, so any
        // view type is accepted for this id.
        val backgroundImage: View? = com.bumptech.glide.c_2.E(root, R.id.background_image)
        if (backgroundImage != null) {
            missingId = R.id.title_text_view
            val titleView = com.bumptech.glide.c_2.E(root, R.id.title_text_view) as TextView?
            if (titleView != null) {
                missingId = R.id.progress_image_view
                val progressView = com.bumptech.glide.c_2.E(root, R.id.progress_image_view) as ImageView?
                if (progressView != null) {
                    missingId = R.id.card_background
                    val cardBackground = com.bumptech.glide.c_2.E(root, R.id.card_background) as ImageView?
                    if (cardBackground != null) {
                        missingId = R.id.description_text
                        val descriptionText = com.bumptech.glide.c_2.E(root, R.id.description_text) as TextView?
                        if (descriptionText != null) {
                            // The constructor order differs from the check order, the card
                            // background is required but not passed in, and the root must be a
                            // ConstraintLayout.
                            return ItemAvailableWelcomeOfferPromotionBonusUsageBinding(
                                backgroundImage,
                                progressView,
                                titleView,
                                descriptionText,
                                root as ConstraintLayout,
                            )
                        }
                    }
                }
            }
        }
        // missingId holds the first id that came back null, for example description_text when only
        // the last view is absent.
        val missingViewName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingViewName")
    }
}
