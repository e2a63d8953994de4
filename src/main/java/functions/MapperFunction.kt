package functions

import app.compose.wrappers.SwitchCallback
import app.exclusion.helper.ExclusionHelper
import app.kyc2.KycDocumentStepResolver
import app.changedetails.LorraRioDataWrapper
import app.lorrario.mapper.UserDetailsPhoneNumberDialogMapper
import app.navigation.DeferredBuilder
import app.transactions2.TransactionsListMapper
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime
import peltetro.exclusion.ui.ExclusionDataWrapper
import peltetro.exclusion.ui.ExclusionFooterUiState
import peltetro.exclusion.ui.ExclusionHeaderUiState
import peltetro.exclusion.ui.ExclusionScreenUiState
import viewmodel.KycDocumentSnapshot

/**
 * A screen's mapping step in an Rx chain, bound to the screen's mapper ([kind] tells the screens apart): the KYC
 * document screen's snapshot becomes what that screen shows, the exclusion screen's data its header and footer.
 * Both screens build kind 22, so the mapper's type picks the mapping; the transactions list (kind 10) maps its combined
 * data to the list state, the phone number screen (kind 2) its combined data to the user's phone details.
 */
class MapperFunction(@JvmField val kind: Int, @JvmField val mapper: Any) : Function<Any, Any> {

    override fun apply(input: Any): Any = when (mapper) {
        is ExclusionHelper -> mapExclusion(mapper, input as ExclusionDataWrapper)
        is TransactionsListMapper -> mapper.toListUiState(input)
        is UserDetailsPhoneNumberDialogMapper -> mapper.map(input as LorraRioDataWrapper)
        else -> (mapper as KycDocumentStepResolver).mapToUiState(input as KycDocumentSnapshot)
    }

    /**
     * The header explains the picked exclusion type (self exclusion and closure submit from its button); the footer
     * asks for a period (a custom one with its end date) or, for a closure, a reason, and shows the cash balance
     * with a withdraw link while there is cash. Submitting waits for what [ExclusionHelper.canSubmit] needs.
     */
    private fun mapExclusion(helper: ExclusionHelper, data: ExclusionDataWrapper): ExclusionScreenUiState {
        val type = data.argsData.type
        val state = data.state
        val config = data.userFeatureAccountConfig
        val texts = helper.localizationManager
        val key = type.name.lowercase()
        val headerButton = DeferredBuilder(type, helper, config, 7)() as CharSequence?
        val header = ExclusionHeaderUiState(
            topText = helper.titleFor(type),
            middleText = texts.format("label_responsible_game_${key}_description"),
            bottomText = texts.format("label_responsible_game_${key}_info"),
            buttonText = headerButton,
            buttonBottomText = null,
        )
        val isClosure = type == ExclusionType.ACCOUNT_CLOSURE
        val hasPeriod = !isClosure && headerButton == null
        val hasCash = data.balance > 0.0
        val endDate = SwitchCallback(helper, 29, state)() as DateTime?
        val footer = ExclusionFooterUiState(
            topText = texts.format("label_responsible_game_${key}_footer_title"),
            balanceLabelText = if (hasCash) texts.format("label_responsible_game_balance") else null,
            balanceAmountText = if (hasCash) "%.2f".format(data.balance) else null,
            descriptionText = null,
            descriptionExtraText = null,
            withdrawalLabelText = if (hasCash) texts.format("label_responsible_game_withdraw") else null,
            setPeriodHintText = if (hasPeriod) texts.format("label_responsible_game_timeout_period_hint") else null,
            setPeriodValueText = if (hasPeriod) DeferredBuilder(state.selectedPeriod, type, helper, 8)() as CharSequence? else null,
            pickDateHintText = if (hasPeriod && state.selectedPeriod == TimeOutPeriodType.CUSTOM) texts.format("label_responsible_game_timeout_period_pick_date") else null,
            pickDateValueText = endDate?.toString("dd.MM.yyyy"),
            pickDateIconId = null,
            reasonPickerHintText = if (isClosure) texts.format("label_responsible_game_account_closure_reason_hint") else null,
            reasonPickerValueText = if (isClosure) SwitchCallback(state.selectedCancelReason, 28, helper)() as CharSequence? else null,
            reasonInputHintText = null,
            hasReasonPicker = isClosure,
            hasReasonInput = false,
            buttonText = helper.titleFor(type),
            buttonDescriptionText = null,
        )
        val isSubmitEnabled = !state.isLoading && ExclusionHelper.canSubmit(config, type, state)
        return ExclusionScreenUiState(header, footer.takeIf { headerButton == null || isClosure }, isSubmitEnabled)
    }
}
