/*
 * Turns a flag input model into a flag UI state by building an image URL from the base URL and
 * flag code, and by resolving an optional border color resource through the theme resolver.
 */
package common.flag

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import com.norrivia.common.flag.RemoteFlagMapperInputModel
import com.norrivia.common.view.flag.RemoteFlagUiState
import localization3.TextFormatter

class RemoteFlagMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver
) : BaseUiMapper(localizationManager, 0) {

    fun map(input: RemoteFlagMapperInputModel): RemoteFlagUiState {
        // A null flag code gives a null flagUrl, and a null color resource gives a null color;
        // with code "de" the URL is baseUrl + "flags/de.png", so baseUrl must already end with its
        // separator.
        return RemoteFlagUiState(
            flagUrl = input.flagCode?.let { flagCode ->
                "${input.baseUrl}flags/$flagCode.png"
            },
            showCircularOverlay = input.showCircularOverlay,
            defaultIconDrawableId = input.defaultIconDrawableId,
            overlayBorderColor = input.overlayBorderColorRes?.let { overlayBorderColorRes ->
                resProvider.getColor(overlayBorderColorRes)
            }
        )
    }

}
