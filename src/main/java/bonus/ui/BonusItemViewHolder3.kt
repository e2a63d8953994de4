/*
 * Serves as one list item holder for five unrelated row layouts chosen by an integer view type: 0
 * bonus additional info, 1 profile social banner, 2 profile social edit, 3 profile user image, 4
 * home guest banner. The view type picks the binding inflater before the superclass is built,
 * drives one-time setup in init, and then selects how bindItem casts the binding and the row data.
 * Every tappable area calls the same clickListener, which takes no arguments, so it reports a tap
 * but not which item was tapped.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding2.ItemProfileSocialBannerBinding
import app.ui.binding2.ItemProfileSocialEditBinding
import app.ui.binding2.ItemProfileUserImageBinding
import ripple.RippleBackground as BannerBackground
import com.norrivia.user.feature_bonus.R
import com.norrivia.user.feature_bonus.databinding.ItemBonusAdditionalInfoBinding
import core.list.BindingViewHolder
import views.setCompoundDrawableSized
import views.setTextOrInvisible
import functions.TriFunction
import home.HomeGuestBannerUiState
import homebinding.ItemHomeGuestBannerBinding
import homeguest.ItemHomeGuestBannerBindingInflater
import app.util3.inflateBinding
import profile.ui.model.ProfileSocialBannerUiState
import profile.ui.model.ProfileSocialEditUiState
import profile.ui.model.ProfileUserImageUiState
import viewbinding.ItemProfileSocialBannerBindingInflater
import viewbinding.ItemProfileSocialEditBindingInflater
import viewbinding.ItemProfileUserImageBindingInflater

/**
 * The binding is inflated inside the superclass constructor call, so the inflater lookup has to
 * live in the companion; the non-null assertion throws if inflateBinding returns null.
 */
internal class BonusItemViewHolder3(
    parent: ViewGroup,
    private val clickListener: () -> Unit,
    private val viewType: Int,
) : BindingViewHolder(parent.inflateBinding(getInflater(viewType))!!) {

    private companion object {
        // Any view type not listed falls back to the bonus additional info layout.
        fun getInflater(viewType: Int): TriFunction<LayoutInflater, ViewGroup?, Boolean, out ViewBinding> {
            return when (viewType) {
                0 -> BonusAdditionalInfoBindingInflater
                1 -> ItemProfileSocialBannerBindingInflater
                2 -> ItemProfileSocialEditBindingInflater
                3 -> ItemProfileUserImageBindingInflater
                4 -> ItemHomeGuestBannerBindingInflater
                else -> BonusAdditionalInfoBindingInflater
            }
        }
    }

    init {
        when (viewType) {
            // Row type 2 gets its click handler once here, and bindItem sets none for that type,
            // so taps keep working across rebinds.
            2 -> applyItemBackground(true, true, true).also {
                itemView.setOnClickListener { clickListener.invoke() }
            }

            4 -> {
                // Clipping to the outline keeps the banner's children drawn inside the item's
                // outline; the cast below holds because view type 4 inflated the guest banner
                // binding.
                itemView.clipToOutline = true
                val backgroundView = (binding as ItemHomeGuestBannerBinding).homeGuestBannerBackgroundView
                BannerBackground(false).applyTo(backgroundView)
            }
        }

    }

    /**
     * Casts item to the binding that getInflater chose for the same view type and itemData to the
     * matching UI state; data of any other type throws ClassCastException. Listeners are
     * reassigned on every bind, so a recycled holder replaces the previous item's handler rather
     * than adding one.
     */
    override fun bindItem(item: ViewBinding, itemData: Any?) {
        when (viewType) {
            0 -> {
                with(item as ItemBonusAdditionalInfoBinding) {
                    val model = (itemData as BonusAdditionalInfoLabelUiState)
                    tvAdditionalInfoLabel.text = model.additionalInfoLabel
                    tvShowInfoLabel.text = model.showMoreInfoLabel
                    tvShowInfoLabel.setCompoundDrawableSized(
                        drawableRes = R.drawable.ic_information_v3_gray,
                        sizeRes = R.dimen.information_icon,
                    )

                    // For type 0 the whole row is tappable.
                    root.setOnClickListener {
                        clickListener.invoke()
                    }
                }
            }

            1 -> {
                with(item as ItemProfileSocialBannerBinding) {
                    val model = (itemData as ProfileSocialBannerUiState)
                    bannerTitle.text = model.title
                    bannerDescription.text = model.info
                    bannerActionButton.text = model.actionText
                    // Type 1 reacts only on its action button; the rest of the banner gets no
                    // click handler here.
                    bannerActionButton.setOnClickListener { clickListener.invoke() }
                }
            }

            2 -> {
                with(item as ItemProfileSocialEditBinding) {
                    val model = (itemData as ProfileSocialEditUiState)

                    userImage.apply(model.userImage)
                    bannerTitle.text = model.label
                    usernameTextView.text = ""
                }
            }

            3 -> {
                with(item as ItemProfileUserImageBinding) {
                    val model = (itemData as ProfileUserImageUiState)

                    userImage.apply(model.userImage)
                    badgeGoldTextView.setTextOrInvisible(model.userImageLabel)
                    // Type 3 reacts to taps on the badge text only, not on the whole row.
                    badgeGoldTextView.setOnClickListener { clickListener.invoke() }
                }
            }

            else -> {
                // View type 4 reaches this branch; the binding holds the guest banner views
                // because getInflater mapped 4 to that inflater.
                with(item as ItemHomeGuestBannerBinding) {
                    val model = (itemData as HomeGuestBannerUiState)
                    tvHomeGuestBannerAction.text = model.actionLabel
                    tvHomeGuestBannerTitle.text = model.titleLabel

                    itemView.setOnClickListener { clickListener.invoke() }
                }
            }
        }
    }
}
