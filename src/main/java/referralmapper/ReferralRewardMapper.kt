/*
 * Reward-screen mapper: a BaseUiMapper over the text formatter that also exposes its theme source
 * publicly.
 */
package referralmapper

import base.list.BaseUiMapper
import hostapi.ThemeSource
import localization3.TextFormatter

class ReferralRewardMapper(
    localizationManager: TextFormatter,
    val themeChecker: ThemeSource,
) : BaseUiMapper(localizationManager)
