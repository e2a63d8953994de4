package feature.bonus.active

import app.bonus.active.ActiveBonusesAdapter
import app.promotions.active.PromotionScreenHandler
import app.ui.bindings.ViewBinder
import com.norrivia.activity.splash.BoundReferenceInvoker

/**
 * Builds the active bonuses fragment's list adapter with the fragment's listeners: table details
 * toggles for the footer, progress and restrictions rows (BoundReferenceInvoker 17-19), restriction
 * clicks (PromotionScreenHandler kind 2), the info-icon dialog and FAQ link (ActiveBonusesDialogLambda
 * 0 and 1), the more-info row and the action button (ViewBinder's active-bonus case). [kind] 0 is
 * the only one used.
 */
class ActiveBonusesAdapterLambda(
    private val fragment: ActiveBonusesFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = ActiveBonusesAdapter(
        onBonusFooterDetailsClickListener = detailsToggle(17),
        onBonusProgressDetailsClickListener = detailsToggle(18),
        onRestrictionClickListener = PromotionScreenHandler(fragment, 2),
        onInfoIconClickListener = ActiveBonusesDialogLambda(fragment, 0),
        onMoreInfoClickListener = ActiveBonusesMoreInfoLambda(fragment),
        onFaqClickListener = ActiveBonusesDialogLambda(fragment, 1),
        onButtonClickListener = ViewBinder(10, fragment),
        onRestrictionsClickListener = detailsToggle(19),
    )

    private fun detailsToggle(caseIndex: Int) = BoundReferenceInvoker(
        1,
        fragment,
        ActiveBonusesFragment::class.java,
        "onDetailsClick",
        "onDetailsClick(Ljava/lang/String;)V",
        0,
        caseIndex,
    )
}
