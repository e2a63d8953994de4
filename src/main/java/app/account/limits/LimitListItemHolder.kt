/*
 * Shows one row of the account limits list, whose layout is one of three kinds chosen by viewType:
 * a header, a period group or a status group. When the holder is created, the companion's
 * inflateFor builds the matching binding. Later, bindItem casts both the binding and the item to
 * that same kind and copies the UI state into the views. Callbacks for the header link and for
 * period row clicks go to listener, while a status group action goes through a
 * DispatchingClickListener built on this holder.
 */
package app.account.limits

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.clicklisteners.DispatchingClickListener
import app.limits.CurrencyProvider
import app.util.bindChildViews
import core.view.inflateWithAction
import com.bumptech.glide.c_2
import com.norrivia.user.feature_account.databinding.ItemLimitListHeaderBinding
import com.norrivia.user.feature_account.databinding.ItemLimitListPeriodGroupBinding
import com.norrivia.user.feature_account.databinding.ItemLimitListStatusGroupBinding
import core.list.BindingViewHolder
import limitmodels.LimitListHeaderUiState
import limitmodels.LimitListPeriodGroupUiState
import limitmodels.LimitListStatusGroupUiState
import theme.resolveColorAttr
import views.setCompoundDrawableSized
import views.setTextOrGone

/**
 * viewType is fixed for the life of the holder, so every item later bound to it must be of the
 * matching UI state class.
 */
internal class LimitListItemHolder(
    parent: ViewGroup,
    val listener: CurrencyProvider,
    private val viewType: Int,
) : BindingViewHolder(parent.inflateFor(viewType)!!) {

    /**
     * Both casts depend on viewType, so an item of any other class throws a ClassCastException
     * here.
     */
    override fun bindItem(binding: ViewBinding, item: Any?) {
        when (viewType) {
            0 -> {
                with(binding as ItemLimitListHeaderBinding) {
                    val uiState = item as LimitListHeaderUiState
                    tvTitle.text = uiState.title
                    tvSubtitle.text = uiState.subtitle
                    // Without LinkMovementMethod, clickable spans in the description text would
                    // not respond to taps.
                    tvDescription.movementMethod = LinkMovementMethod.getInstance()
                    val description = uiState.description
                    // The lambda paired with linkText hands the whole header state to
                    // listener.onHeaderLinkClick, and description is assigned to the view only
                    // after this call.
                    c_2.j0(description, uiState.linkText to { listener.onHeaderLinkClick(uiState) })
                    tvDescription.text = description
                }
            }

            1 -> {
                with(binding as ItemLimitListPeriodGroupBinding) {
                    val uiState = item as LimitListPeriodGroupUiState
                    this@LimitListItemHolder.applyItemBackground(uiState.listPosition, uiState.isLast)
                    tvName.text = uiState.name
                    tvLimit.text = uiState.limit
                    tvLimit.setTextColor(uiState.limitColor)
                    pendingStatusView.setTextOrGone(uiState.pendingStatus)
                    // This runs after setTextOrGone so the dot reads the visibility that call just
                    // set: 0 (VISIBLE) shows the dot, and any other value hides it with 8 (GONE).
                    dotView.visibility = if (pendingStatusView.visibility == 0) 0 else 8
                    // The listener is set on every bind so a click reports the item currently
                    // bound, not one from an earlier use of this recycled holder.
                    itemView.setOnClickListener { listener.onPeriodGroupClick(uiState) }
                }
            }

            else -> {
                with(binding as ItemLimitListStatusGroupBinding) {
                    val uiState = item as LimitListStatusGroupUiState
                    typeView.text = uiState.typeLabel
                    typeView.setCompoundDrawableSized(uiState.typeIcon, 2131165385)
                    // With no tint attribute the tint list is null, so no tint is applied.
                    TextViewCompat.setCompoundDrawableTintList(
                        typeView,
                        uiState.typeIconTintAttr?.let { ColorStateList.valueOf(context.resolveColorAttr(it)) }
                    )
                    // bindChildViews creates one plain TextView per rule string and fills it with
                    // that string.
                    llRules.bindChildViews(
                        items = uiState.rules,
                        createView = { container -> TextView(container.context) },
                        bindView = { view, rule -> view.text = rule }
                    )
                    val isLoading = uiState.isLoading
                    val actionText = uiState.actionText
                    // The action is shown only when it has text and no load is running. For
                    // example, actionText "Retry" with isLoading true hides the action, and
                    // loadingView is shown instead.
                    if (actionText != null && !isLoading) {
                        actionView.visibility = 0
                        actionView.text = actionText
                        actionView.setOnClickListener(DispatchingClickListener(this@LimitListItemHolder, 27, uiState.actionData))
                    } else {
                        // The hidden branch also clears the text and the listener, so a recycled
                        // row cannot fire the previous item's action.
                        actionView.visibility = 8
                        actionView.text = ""
                        actionView.setOnClickListener(null)
                    }
                    loadingView.visibility = if (isLoading) 0 else 8
                }
            }
        }
    }

    companion object {

        /**
         * Maps 2 to the status layout, 1 to the period layout and any other value to the header
         * layout. bindItem must use the same numbers for its casts.
         */
        private fun ViewGroup.inflateFor(viewType: Int): ViewBinding? {
            return when (viewType) {
                2 -> inflateWithAction(LimitStatusGroupInflater)
                1 -> inflateWithAction(LimitPeriodGroupInflater)
                else -> inflateWithAction(LimitHeaderInflater)
            }
        }
    }
}
