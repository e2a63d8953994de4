/*
 * Routes a view click to one of seven actions chosen by the integer type fixed at construction.
 * Each branch casts the three untyped constructor values to the types it expects, reads fields
 * from them and passes those to a callback. `as` throws ClassCastException on a mismatch, so each
 * type must be paired with matching arguments; this is only checked when the click happens.
 */
package bonus.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.common.util.CommonUtils
import app.functions.FiveArgAction
import app.money.transfer.FormUiState
import feature.money.transfer.MoneyTransferViewHolder
import app.selection.RangeItemMetadata
import app.selection.SelectableItemMetadata
import app.ui.binding2.MsdkActiveTicketItemBinding
import app.inbox.InboxActionListener
import com.norrivia.common.view.input.NorriviaTextAmountInputView
import com.norrivia.core.navigation.ScreenType
import com.norrivia.survey.ui.view.MoodView
import com.norrivia.survey.ui.view.RatingView
import promotion.common.FooterUiState
import promotion.common.PromotionButtonUi
import userinbox.UserInboxMessageUiState
import bonus.holders.MultiTypeViewHolder

// One listener shared by several screens; `type` selects which click action runs.
class BonusClickListener(
    private val viewHolder: Any,
    private val viewModel: Any,
    private val id: Any,
    private val type: Int,
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so every branch works only from the constructor values.
     */
    override fun onClick(v: View?) {
        // Any type outside 0 to 5, negatives included, falls to the inbox branch. That branch
        // reads the message id from viewModel, and the deep link and analytics data from id, both
        // as UserInboxMessageUiState.
        when (type) {
            // Type 0 expects id to be a whole BonusFooterUiState, from which it reads userId and
            // bonusId; the screen type comes from viewModel.
            0 -> {
                ((viewHolder as BonusAdapterViewHolder).detailsClickListener as (ScreenType, String, String) -> Unit)(
                    (viewModel as BonusFooterContentUiState).screenType,
                    (id as BonusFooterUiState).userId,
                    (id as BonusFooterUiState).bonusId,
                )
            }

            // Type 1 passes viewModel itself as the ScreenType, followed by four fields of the
            // RestrictionUiState held in id.
            1 -> {
                ((viewHolder as BonusRestrictionDelegate).onRestrictionClickListener as FiveArgAction)(
                    viewModel as ScreenType,
                    (id as RestrictionUiState).termsAndConditionsUrl,
                    (id as RestrictionUiState).termsAndConditionsTitle,
                    (id as RestrictionUiState).userId,
                    (id as RestrictionUiState).analyticsPromotionId,
                )
            }

            // Type 2 clears focus and hides the keyboard on the inner edit text, then reports the
            // form id and the input's current value.
            2 -> {
                ((viewHolder as MsdkActiveTicketItemBinding).deactivationReasonEditText as NorriviaTextAmountInputView).inputEditText.apply {
                    clearFocus()
                    CommonUtils.hideKeyboard(this)
                }
                (viewModel as MoneyTransferViewHolder).actionListener.onAmountConfirmed(
                    (id as FormUiState).id,
                    ((viewHolder as MsdkActiveTicketItemBinding).deactivationReasonEditText as NorriviaTextAmountInputView).value,
                )
            }

            // Type 3: the six arguments go in this order: table id, promo code, screen type,
            // user id, promotion id, analytics promotion id.
            3 -> {
                ((viewHolder as BonusAdapterViewHolder).buttonClickListener as (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)(
                    (viewModel as FooterUiState).promotionNumber,
                    (id as PromotionButtonUi).promoCode,
                    (id as PromotionButtonUi).screenType,
                    (viewModel as FooterUiState).loginSessionId,
                    (viewModel as FooterUiState).id,
                    (viewModel as FooterUiState).friendlyName,
                )
            }

            // Type 4 strokes the TextView background at the selected width, which toInt truncates
            // (2.7 becomes 2), and then passes the metadata id to the callback.
            4 -> {
                (viewHolder as MoodView).updateMoodImage()
                ((viewModel as TextView).background as GradientDrawable).setStroke(
                    (viewHolder as MoodView).selectedItemStrokeWidth.toInt(),
                    (viewHolder as MoodView).selectedColor,
                )
                (id as SelectableItemMetadata).onClickListener.invoke((id as SelectableItemMetadata).itemMetadata.id)
            }

            // Type 5 fills the background with the selected color and sets the selected text
            // color; its callback receives the index.
            5 -> {
                (viewHolder as RatingView).updateStarBackgroundResource()
                (viewModel as TextView).apply {
                    (background as GradientDrawable).setColor((viewHolder as RatingView).selectedColor)
                    setTextColor((viewHolder as RatingView).textColorSelected)
                }

                (id as RangeItemMetadata).onClickListener.invoke((id as RangeItemMetadata).index)
            }

            else -> {
                ((viewHolder as MultiTypeViewHolder).listener as InboxActionListener).onUserInboxItemClicked(
                    (viewModel as UserInboxMessageUiState).messageId,
                    (id as UserInboxMessageUiState).deepLinkData,
                    (id as UserInboxMessageUiState).analyticsData,
                )
            }
        }
    }
}
