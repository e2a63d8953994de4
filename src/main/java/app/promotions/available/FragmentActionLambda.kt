/*
 * Turns an untyped callback argument into a screen reaction chosen by `kind`. Kinds 0 to 2 wrap
 * the argument in an action and send it to the fragment's `viewModel`. Any other kind shows a
 * Material dialog. The argument's runtime type must match the cast for its kind, or a
 * `ClassCastException` is thrown.
 */
package app.promotions.available

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.applyUiState
import dialog.DialogUiState
import app.ui.filter.TextSource as FilterItem
import promotion.available.BonusUsageClick
import promotion.available.HeaderFilterClick
import promotion.available.StaticBonusClick

// Callbacks of the promotions screen; kind selects which one this instance is.
class FragmentActionLambda(
    private val fragment: AvailablePromotionsFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(argument: Any) {
        when (kind) {
            0 -> fragment.viewModel.onAction(HeaderFilterClick(argument as FilterItem))
            1 -> fragment.viewModel.onAction(BonusUsageClick(argument as AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState))
            2 -> fragment.viewModel.onAction(StaticBonusClick(argument as BrowserFragmentArgsData))
            else -> {
                // Every kind other than 0, 1 or 2, negative ones included, reaches this branch.
                val dialogUiState = argument as DialogUiState
                // `requireContext` throws `IllegalStateException` when the fragment is not
                // attached, so this kind must run only while the fragment is attached.
                val context = fragment.requireContext()
                val dialogBuilder = MaterialAlertDialogBuilder(context)
                dialogBuilder.applyUiState(dialogUiState)
                dialogBuilder.create().show()
            }
        }
    }
}
