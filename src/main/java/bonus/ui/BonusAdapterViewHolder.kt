/*
 * Binds one of three bonus list rows: a footer, a promotion details row or a promotion button row.
 * The secondary constructor that builds the holder fixes which one. Each constructor inflates its
 * own binding and stores a Type, and bindItem casts the binding and the item to that Type's
 * classes before setting text, visibility, arrow rotation and click listeners. bindingInitialized
 * is shared by all three branches. It is false on the first bind and after saveState, so the arrow
 * snaps to its angle, and true afterwards, so later binds animate it.
 */
package bonus.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import app.clicklisteners.DispatchingClickListener
import app.mappers.ClickHandler
import app.ui.binding3.ItemBonusFooterBinding
import com.norrivia.user.feature_bonus.databinding.PromotionButtonViewBinding
import com.norrivia.user.feature_bonus.databinding.PromotionDetailsViewBinding
import bonus.promotion.binding.DelegatingClickListener
import bonus.promotion.binding.PromotionDetailsBindingInflater
import app.functions.ContentLambda
import app.functions.SixArgAction
import functions.TriFunction
import core.list.BindingViewHolder
import views.setTextOrGone
import core.view.inflateWithAction
import promotion.available.AvailableWelcomeOfferFooterUiState
import promotion.common.FooterUiState
import promotion.footer.PromotionButtonBindingInflater

/**
 * Private, so a holder is only made through the secondary constructors below, each of which pairs
 * one binding inflater with its Type; the two callbacks are kept untyped as Function<*>.
 */
class BonusAdapterViewHolder private constructor(
    binding: ViewBinding,
    private val type: Type,
    val detailsClickListener: Function<*>,
    val buttonClickListener: Function<*>,
) : BindingViewHolder(binding) {
    private var bindingInitialized: Boolean = false

    init {
        // Runs for every holder, since all three secondary constructors delegate to this primary
        // one.
        applyItemBackground(isSelectable = true)
    }

    /**
     * Details row: inflated with PromotionDetailsBindingInflater and bound from
     * AvailableWelcomeOfferFooterUiState.
     */
    constructor(
        parent: ViewGroup,
        onDetailsClickListener: Function2<String, Boolean?, Any?>,
        onChooseBonusButtonClickListener: Function0<Unit>,
    ) : this(
        binding = parent.inflateWithAction(PromotionDetailsBindingInflater.INFLATE_FUNCTION),
        type = Type.BONUS,
        detailsClickListener = onDetailsClickListener,
        buttonClickListener = onChooseBonusButtonClickListener,
    )

    /**
     * Footer row: inflated with BonusFooterBindingInflater; the three-argument callback is stored
     * in detailsClickListener and the one-argument callback in buttonClickListener.
     */
    constructor(
        parent: ViewGroup,
        onButtonClickListener: TriFunction<BonusFooterUiState, BonusFooterContentUiState, *, Any?>,
        onDetailsClickListener: Function1<BonusFooterUiState, Any?>,
    ) : this(
        binding = parent.inflateWithAction(BonusFooterBindingInflater.INFLATE_FUNCTION),
        type = Type.FOOTER,
        detailsClickListener = onButtonClickListener,
        buttonClickListener = onDetailsClickListener,
    )

    /**
     * Button row: inflated with PromotionButtonBindingInflater and bound from FooterUiState.
     */
    constructor(
        parent: ViewGroup,
        onDetailsClickListener: ContentLambda,
        onButtonClickListener: SixArgAction,
    ) : this(
        binding = parent.inflateWithAction(PromotionButtonBindingInflater.INFLATE_FUNCTION),
        type = Type.PROMOTION,
        detailsClickListener = onDetailsClickListener,
        buttonClickListener = onButtonClickListener,
    )

    /**
     * Every branch does the same thing: it saves through the base class, then clears
     * bindingInitialized so the first bind after a restore sets the arrow angle directly instead
     * of animating from whatever angle the view held.
     */
    override fun saveState(saveStateBundle: Bundle) {
        when (type) {
            Type.FOOTER -> {
                super.saveState(saveStateBundle)
                bindingInitialized = false
            }

            Type.BONUS -> {
                super.saveState(saveStateBundle)
                bindingInitialized = false
            }

            Type.PROMOTION -> {
                super.saveState(saveStateBundle)
                bindingInitialized = false
            }
        }
    }

    /**
     * uiState must match the holder's type: FOOTER takes BonusFooterUiState, BONUS takes
     * AvailableWelcomeOfferFooterUiState, and PROMOTION takes FooterUiState. Any other value fails the cast
     * with a ClassCastException.
     */
    override fun bindItem(binding: ViewBinding, item: Any?) = binding.bindItem(item as Any)

    /**
     * Renamed for the JVM because this extension compiles to bindItem(ViewBinding, Object), the
     * same signature as the override above, and the two would otherwise clash.
     */
    @JvmName("bindUiState")
    private fun ViewBinding.bindItem(uiState: Any) {
        when (type) {
            Type.FOOTER -> {
                val footerUiState = uiState as BonusFooterUiState
                val contentUiState = footerUiState.bonusFooterContentUiState

                with(this as ItemBonusFooterBinding) {
                    expiresInTextView.text = contentUiState.expiresIn
                    onHoldTextView.setTextOrGone(contentUiState.onHold)
                    detailsTextView.setText(contentUiState.details)
                    // Set again on every bind so the listener carries the current footer state,
                    // not the state of an earlier item.
                    detailsContainer.setOnClickListener(
                        DispatchingClickListener(this@BonusAdapterViewHolder, 2, footerUiState),
                    )

                    // Example: a first bind with rotation 180 sets it at once, and a later bind
                    // with 0 animates from 180 down to 0, since animate().rotation targets an
                    // absolute angle.
                    val rotation = footerUiState.rotation
                    with(detailsArrowImageView) {
                        if (bindingInitialized) {
                            animate().rotation(rotation)
                        } else {
                            setRotation(rotation)
                        }
                    }

                    with(chooseBonusButton) {
                        text = contentUiState.buttonText
                        setOnClickListener(
                            BonusClickListener(this@BonusAdapterViewHolder, contentUiState, footerUiState, 0),
                        )
                    }
                }
                // Set only after the whole row is bound, so binds from now on animate the arrow
                // instead of snapping it.
                bindingInitialized = true
            }

            Type.BONUS -> {
                val uiState = uiState as AvailableWelcomeOfferFooterUiState

                with(this as PromotionDetailsViewBinding) {
                    // Divider and details visibility are taken from the state on each bind, so a
                    // reused view never keeps an earlier item's visibility.
                    dividerView.setVisibility(if (uiState.showDivider) View.VISIBLE else View.GONE)

                    val showDetails = uiState.showDetails
                    detailsTextView.setVisibility(if (showDetails) View.VISIBLE else View.GONE)
                    detailsArrowImageView.setVisibility(if (showDetails) View.VISIBLE else View.GONE)

                    // When details are hidden, the text and arrow rotation keep whatever an
                    // earlier bind set, and the container listener is cleared.
                    if (showDetails) {
                        detailsTextView.setText(uiState.detailsText)

                        val rotation = uiState.promotionsArrowRotation
                        with(detailsArrowImageView) {
                            if (bindingInitialized) {
                                animate().rotation(rotation)
                            } else {
                                setRotation(rotation)
                            }
                        }
                        detailsContainer.setOnClickListener(
                            DelegatingClickListener(this@BonusAdapterViewHolder, 0, uiState),
                        )
                    } else {
                        detailsContainer.setOnClickListener(null)
                    }

                    // The choose button listener gets only the holder, not the state, and is set
                    // on every bind whether or not details are shown.
                    with(chooseButton) {
                        text = uiState.buttonText
                        setOnClickListener(
                            ClickHandler(25, this@BonusAdapterViewHolder),
                        )
                    }
                }
                bindingInitialized = true
            }

            Type.PROMOTION -> {
                val uiState = uiState as FooterUiState
                val promotionButtonUi = uiState.promotionButtonUi

                with(this as PromotionButtonViewBinding) {
                    // The title takes the expiry time text and the description takes the details
                    // text, both from the button sub-state.
                    titleTextView.setText(promotionButtonUi.expiresInTime)
                    descriptionTextView.setText(promotionButtonUi.details)

                    detailsContainer.setOnClickListener(
                        DelegatingClickListener(this@BonusAdapterViewHolder, 11, uiState),
                    )

                    val rotation = uiState.promotionsArrowRotation
                    with(detailsArrowImageView) {
                        if (bindingInitialized) {
                            animate().rotation(rotation)
                        } else {
                            setRotation(rotation)
                        }
                    }

                    with(chooseButton) {
                        setText(promotionButtonUi.buttonTitle)
                        // The loading flag is applied again on each bind, so a reused button takes
                        // this item's loading state.
                        setLoading(promotionButtonUi.isLoading)
                        // This listener receives both the whole footer state and its button
                        // sub-state.
                        setOnClickListener(
                            BonusClickListener(this@BonusAdapterViewHolder, uiState, promotionButtonUi, 3),
                        )
                    }
                }
                bindingInitialized = true
            }
        }
    }

    /**
     * Fixed at construction; picks both the binding class and the ui state class that bindItem
     * casts to.
     */
    private enum class Type {
        FOOTER,
        BONUS,
        PROMOTION,
    }
}
