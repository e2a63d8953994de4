/*
 * Builds the biometrics popup DialogState. The title, description and both button labels come from
 * wallet.popup.biometrics keys, resolved through the base mapper's formatString.
 */
package biometrics

import app.biometric.prompt.DialogState
import base.list.BaseUiMapper
import localization3.TextFormatter

class BiometricsPopupConfigFactory(
    textFormatter: TextFormatter,
    mode: Int,
) : BaseUiMapper(textFormatter, mode) {

    fun buildBiometricsDialogConfig(input: Unit) = DialogState(
        title = formatString("wallet.popup.biometrics.biometrics_title"),
        description = formatString("wallet.popup.biometrics.biometrics_description"),
        positiveCtaLabel = formatString("wallet.popup.biometrics.action_positive"),
        negativeCtaLabel = formatString("wallet.popup.biometrics.action_negative"),
    )
}
