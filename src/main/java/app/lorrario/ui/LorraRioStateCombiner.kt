package app.lorrario.ui

import app.changedetails.LorraRioDataWrapper
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import app.user.session.UserSession
import app.featureflags3.UserFeatureAccountConfig

/**
 * Combiner of the user session, the account feature config, the selected phone number prefix
 * and the last phone number input into [LorraRioDataWrapper], and filter that
 * only lets phone prefix picks through.
 */
internal class LorraRioStateCombiner :
    Function4<
        UserSession,
        UserFeatureAccountConfig,
        Result<Any?>,
        Result<Any?>,
        LorraRioDataWrapper,
    >,
    Predicate<ItemPickerItemUiState> {
    /**
     * Only bundles the four latest values; nothing is mapped here.
     */
    override fun apply(
        userSession: UserSession,
        userFeatureAccountConfig: UserFeatureAccountConfig,
        selectedPhoneNumberPrefix: Result<Any?>,
        lastCurrentPhoneNumberInput: Result<Any?>,
    ): LorraRioDataWrapper {
        return LorraRioDataWrapper(
            userSession,
            userFeatureAccountConfig,
            // The presenter's subjects hold untyped results (a pick, the typed number).
            @Suppress("UNCHECKED_CAST") (selectedPhoneNumberPrefix as Result<ItemPickerItemUiState>),
            @Suppress("UNCHECKED_CAST") (lastCurrentPhoneNumberInput as Result<CharSequence>),
        )
    }

    /**
     * Only PHONE_PREFIX picks pass; every other ItemPickerType is dropped.
     */
    override fun test(t: ItemPickerItemUiState): Boolean {
        return t.type == ItemPickerType.PHONE_PREFIX
    }

    /**
     * COMBINER and FILTER are separate instances of one stateless class, each used for a single
     * role.
     */
    companion object {
        val COMBINER: LorraRioStateCombiner = LorraRioStateCombiner()
        val FILTER: LorraRioStateCombiner = LorraRioStateCombiner()
    }
}
