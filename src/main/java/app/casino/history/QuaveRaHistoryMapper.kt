package app.casino.history

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Holds one history mapper per game family, and the formatter goes to the base mapper, which turns
 * the live casino input into a history UI model.
 */
class QuaveRaHistoryMapper(
    localizationManager: TextFormatter,
    private val rouletteHistoryMapper: RouletteHistoryMapper,
    private val topCardHistoryMapper: TopCardHistoryMapper,
    private val megaWheelHistoryMapper: MegaWheelHistoryMapper,
    private val andarBaharHistoryMapper: AndarBaharHistoryMapper,
    private val belsaTorHistoryMapper: BelsaTorHistoryMapper,
    private val dragonTigerHistoryMapper: DragonTigerHistoryMapper,
    private val sweetBonanzaHistoryMapper: SweetBonanzaHistoryMapper,
    private val baccaratHistoryMapper: BaccaratHistoryMapper,
    private val boomCityHistoryMapper: BoomCityHistoryMapper,
) : BaseUiMapper<QuaveRaHistoryMapperInputModel, QuaveRaHistoryUiModel>(localizationManager)
