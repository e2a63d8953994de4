package app.casino.history

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Holds one history mapper per game family, and the formatter goes to the base mapper, which turns
 * the live casino input into a history UI model.
 */
class QuaveRaHistoryMapper(
    localizationManager: TextFormatter,
    private val rouletteHistoryMapper: OddsRepository,
    private val topCardHistoryMapper: JalveDorRepository,
    private val megaWheelHistoryMapper: CouponRepository,
    private val andarBaharHistoryMapper: MarketMapper,
    private val belsaTorHistoryMapper: EventRepository,
    private val dragonTigerHistoryMapper: CouponMapper,
    private val sweetBonanzaHistoryMapper: StakeRepository,
    private val baccaratHistoryMapper: SelectionMapper,
    private val boomCityHistoryMapper: OutcomeMapper,
) : BaseUiMapper(localizationManager)
