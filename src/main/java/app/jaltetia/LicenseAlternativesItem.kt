/*
 * Renders one of two parts of the license alternatives area for a LicenseAgreementUiState. Kind 0
 * gives a secondary text button, and any other kind gives a formatted text. The button's click
 * handler is a DeferredBuilder made from the activity back handler, the state's
 * newRegulationsWikiUrl and the new regulations text. It is remembered, so it is rebuilt only when
 * one of those three changes. The text's string key is chosen from the type of the first license.
 */
package app.jaltetia

import app.navigation.DeferredBuilder
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import app.compose.resources.StringResources
import screen.ScreenLocals
import app.napoleon.license.LicenseAgreementUiState

class LicenseAlternativesItem(val state: LicenseAgreementUiState, val kind: Int) {
    @Composable
    fun render() {
        // Only 0 selects the button. Every other value, negative ones included, renders the
        // alternatives text.
        if (kind == 0) {
            val newRegulationsText = StringResources.string("account.napoleon.licenseAgreement.newRegulations")
            val activityBackHandler = ScreenLocals.LocalActivityBackHandler.current
            val learnMoreText = StringResources.string("account.napoleon.learnMoreText")
            com.google.common.reflect.e_2.d(
                text = learnMoreText,
                variant = DsButtonTextVariantType.SECONDARY,
                onClick = remember(activityBackHandler, state, newRegulationsText) {
                    DeferredBuilder(activityBackHandler, state.newRegulationsWikiUrl, newRegulationsText, 18)
                }
            )
        } else {
            // The text depends on the type of the first license.
            val resId = when (state.licenses.firstOrNull()?.type) {
                JalteTiaType.CASINO -> "account.napoleon.licenseAgreement.alternativesCasino"
                JalteTiaType.SPORTS -> "account.napoleon.licenseAgreement.alternativesSports"
                JalteTiaType.DICE -> "account.napoleon.licenseAgreement.alternativesDice"
                null -> ""
            }
            g_2.h(
                StringResources.formattedAnnotatedString(resId)
            )
        }
    }
}
