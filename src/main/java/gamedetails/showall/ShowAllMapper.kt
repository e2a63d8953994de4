package gamedetails.showall

import app.casino.gamemapper.GameItemMapper
import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import localization3.TextFormatter

/**
 * Keeps the game and error mappers and passes the localization manager to BaseUiMapper.
 */
public class ShowAllMapper(localizationManager: TextFormatter, private val gameMapper: GameItemMapper, private val errorMapper: IxvaZoErrorMapper) : BaseUiMapper(localizationManager)
