package app.home.events

import app.casino.config.CasinoApiConfig
import app.home.HomeAppBarMapper
import app.home.HomeSectionMapper
import app.sectionui.GuestBannerState
import app.sectionui.SectionUiState
import casino.CasinoUser
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import header.accountHeader
import home.HomeGuestBannerMapperInputModel
import kotlinx.coroutines.CoroutineScope
import recentwinners.LocalizedFormatter
import recentwinners.RecentWinnersSectionUiState
import recentwinners.RecentWinnersUiState
import section.SectionHeaderUiState

/**
 * The home screen's section loading: HomeViewModel builds it in init on its view-model scope
 * (Dispatchers.Default), so the loads it runs in [scope] end when the view model is cleared.
 */
internal class HomeSectionsLoader(val scope: CoroutineScope)

/**
 * The home app bar from the config, the user and the new messages count: the theme's app bar logo
 * and the user's account header (none for a guest), as the casino and dice app bars build theirs.
 */
internal fun HomeAppBarMapper.map(config: CasinoApiConfig, user: CasinoUser, messagesCount: Int): HomeAppBarUiState =
    HomeAppBarUiState(
        logoIconResId = resProvider.getResourceIdForAttr(2130969791),
        userAccountUiState = accountHeader(user, userToolbarMapper, config.currency, null, messagesCount),
    )

/**
 * The home content for the config, the user and whether game details are open, with no sections
 * loaded: the banners alone (the guest banner for a guest), as loadHomeSections adds them to an
 * empty section list; with no banner either, the offer error.
 */
internal fun HomeSectionMapper.map(
    config: CasinoApiConfig,
    user: CasinoUser,
    @Suppress("UNUSED_PARAMETER") isGameDetailsOpen: Boolean,
): SectionsHolder {
    val ui = mutableListOf<SectionUiState>()
    guestBannerMapper.toGuestBannerState(HomeGuestBannerMapperInputModel(isGuestUser = user.isGuest))?.let {
        ui.add(GuestBannerState(uiState = it))
    }
    return if (ui.isNotEmpty()) Sections(sectionsUiState = ui) else Error(errorMapper.toOfferErrorState(Unit))
}

/**
 * The recent-winners section: the "today's winners" header, which never offers view-all, and the
 * carousel, which scrolls by itself as a hint until the user drags it.
 */
internal fun LocalizedFormatter.map(input: RecentWinnersInputMapperModel): RecentWinnersSectionUiState =
    RecentWinnersSectionUiState(
        headerUiState = SectionHeaderUiState(
            id = "",
            type = SectionHeaderType.WINNERS,
            title = formatString("games.home.todays_winners"),
            showAllUiState = null,
        ),
        itemsUiState = RecentWinnersUiState(isAutoScrollEnabled = input.wins.isNotEmpty()),
    )
