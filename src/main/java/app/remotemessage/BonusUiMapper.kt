/*
 * Gathers the common, reality check, campaign, expired, new, abuser and completed mappers as
 * private fields. It passes the formatter to BaseUiMapper.
 */
package app.remotemessage

import base.list.BaseUiMapper
import localization3.TextFormatter

class BonusUiMapper(
    localizationManager: TextFormatter,
    private val commonUiMapper: CommonUiMapper,
    private val realityCheckUiMapper: RealityCheckUiMapper,
    private val bonusCampaignMapper: BonusCampaignUiMapper,
    private val bonusExpiredUiMapper: BonusExpiredUiMapper,
    private val bonusNewUiMapper: BonusNewUiMapper,
    private val bonusAbuserUiMapper: BonusAbuserUiMapper,
    private val bonusCompletedUiMapper: BonusCompletedUiMapper
) : BaseUiMapper(localizationManager)
