/*
 * Builds the UI state of a bonus campaign popup button. The isPrimary and isSecondary flags pick
 * the label key and the text colour attribute. Only the combined primary-and-secondary button gets
 * screen data for the bonuses menu.
 */
package app.remotemessage

import base.list.BaseUiMapper
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.R
import com.norrivia.user.feature.remotemessages.model.RemoteMessageAnalyticsData
import com.norrivia.user.feature.remotemessages.model.RemoteMessageButtonUiState
import com.norrivia.menu.navigation.MenuBonusScreenType
import extensions.invokeIf
import localization3.TextFormatter
import remotemessages.RemoteButton

class BonusCampaignUiMapper(
    localizationManager: TextFormatter,
    private val commonUiMapper: CommonUiMapper,
) : BaseUiMapper(localizationManager) {

    internal fun buildButton(
        remoteButton: RemoteButton?,
        isPrimary: Boolean,
        isSecondary: Boolean,
        data: RemoteMessageAnalyticsData,
    ): RemoteMessageButtonUiState {

        // Four cases. Primary and secondary gives "more info". Primary alone gives "jump in".
        // Secondary alone gives "dismiss". Neither gives "no thanks".
        val textResId = when {
            isPrimary -> {
                when {
                    isSecondary -> "bonus.popup.button_more_info"
                    else -> "bonus.popup.button_jump_in"
                }
            }
            else -> {
                when {
                    isSecondary -> "bonus.popup.button_dismiss"
                    else -> "bonus.popup.button_no_thanks"
                }
            }
        }

        // Secondary buttons take their colour from isPrimary. Other buttons use the secondary
        // colour only when the action type is accept or opt-in. A null button gets the tertiary
        // colour.
        val colorResId = when {
            isSecondary -> if (isPrimary) R.attr.norrivia_btnSecondaryText else R.attr.norrivia_btnTertiaryText
            else -> {
                if (commonUiMapper.isAccept(remoteButton)) R.attr.norrivia_btnSecondaryText else R.attr.norrivia_btnTertiaryText
            }
        }

        // A null remote button yields empty action id and testing tag. isAccept mirrors isPrimary,
        // not the button's action type.
        return RemoteMessageButtonUiState(
            label = formatSpannable(textResId),
            textColorAttr = colorResId,
            actionId = remoteButton?.link.orEmpty(),
            isAccept = isPrimary,
            screenData = invokeIf(isPrimary && isSecondary) { ScreenData(MenuBonusScreenType.BONUSES) },
            analyticsData = data,
            testingTag = remoteButton?.actionType.orEmpty()
        )
    }
}
