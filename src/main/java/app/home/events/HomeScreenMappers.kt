package app.home.events

import app.casino.config.CasinoApiConfig
import app.home.HomeAppBarMapper
import app.home.mapToUiState
import app.sectionui.SectionUiState
import casino.CasinoUser
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import header.accountHeader
import java.text.NumberFormat
import recentwinners.LocalizedFormatter
import recentwinners.RecentWinnersMapperInputModel
import recentwinners.RecentWinnersSectionUiState
import recentwinners.RecentWinnersUiState
import section.SectionHeaderUiState

/**
 * The home screen's section loading (HomeViewModel2): HomeViewModel builds it in init on its view-model scope
 * (Dispatchers.Default), so the section flows it shares end when the view model is cleared.
 */
internal typealias HomeSectionsLoader = HomeViewModel2

/**
 * The home app bar from the config, the user, the new messages count and the money format: the theme's app bar logo
 * and the user's account header (none for a guest), as the casino and dice app bars build theirs.
 */
internal fun HomeAppBarMapper.map(config: CasinoApiConfig, user: CasinoUser, messagesCount: Int, moneyFormat: NumberFormat): HomeAppBarUiState =
    HomeAppBarUiState(
        logoIconResId = resProvider.getResourceIdForAttr(2130969791),
        userAccountUiState = accountHeader(user, userToolbarMapper, config.currency, moneyFormat, messagesCount),
    )

/**
 * The recent-winners section: the "today's winners" header, which never offers view-all, and the
 * carousel of the wins (as RecentWinnersSupplier maps them), which scrolls by itself as a hint until the user drags it;
 * a guest's wins are marked as needing a login.
 */
internal fun LocalizedFormatter.map(input: RecentWinnersInputMapperModel): RecentWinnersSectionUiState =
    RecentWinnersSectionUiState(
        headerUiState = SectionHeaderUiState(
            id = "",
            type = SectionHeaderType.WINNERS,
            title = formatString("games.home.todays_winners"),
            showAllUiState = null,
        ),
        itemsUiState = RecentWinnersUiState(
            mapToUiState(
                RecentWinnersMapperInputModel(input.wins, input.reactions, input.imageBaseUrl, input.imageFormat, input.currency, input.moneyFormat, input.countryType),
            ),
            isLogInRequired = !input.isLoggedIn,
        ),
    )
