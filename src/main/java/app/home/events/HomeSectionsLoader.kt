/*
 * Turns the home feed result into the list of section UI states for the home screen, or into an
 * error state. loadHomeSections builds one HomeScreenMapperInputModel from config and user, then
 * sends each SectionItem to the matching map function. mapNotNull drops every section whose
 * function returns null, which these functions do when they would render nothing. Banners are then
 * put in front, and an empty list becomes Error. All the map functions read mappers from the view
 * model's contentMapper, so they rely on no state beyond that and their inputs.
 */
package app.home.events

import androidx.camera.core.c_2
import app.config.AppConfig
import app.user.AppUser
import app.sectionui.Banners
import app.sectionui.Bingo
import app.sectionui.BannerState
import app.sectionui.BingoState
import app.sectionui.Generic
import app.sectionui.GenericState
import app.sectionui.Prisatia
import app.sectionui.JackpotState
import app.sectionui.QuickLinks
import app.sectionui.QuickLinksState
import app.sectionui.RecentWinners
import app.sectionui.RecentWinnersState
import app.sectionui.RecentlyPlayed
import app.sectionui.SectionItem
import app.sectionui.SectionUiState
import app.sectionui.TestGames
import app.sectionui.GuestBannerState
import home.HomeGuestBannerMapperInputModel
import app.ui.button.ButtonTextUiState
import app.home.HomeScreenMapperInputModel
import app.home.HomePrisatiaMapperInputModel
import common.result.BingoProvider
import common.result.Success
import home.HomeMaintenanceBannerMapperInputModel
import home.HomeQuickLinksMapperInputModel
import home.HomePromoBannersMapperInputModel
import bingoui.BingoInput
import section.SectionHeaderInput
import section.SectionHeaderUiState
import section.SectionPreviewInput
import app.sectionui.MaintenanceBannerState
import app.banner.model.MaintenanceBannerMapper
import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import extensions.invokeIf as lazyWrap

/**
 * Builds the content for HomeUiState; any non-Success provider result goes straight to the offer
 * error state.
 */
internal suspend fun HomeViewModel.loadHomeSections(
    appConfig: AppConfig,
    user: AppUser,
    isLoggedIn: Boolean,
    bingoProvider: BingoProvider<*>,
): SectionsHolder {
    // Built once and shared by every section mapper below, so config values such as currency and
    // image format are read in one place.
    val screenInput = HomeScreenMapperInputModel(
        isGameDetailsOpen = isLoggedIn,
        sectionsResult = bingoProvider,
        userId = user.userId,
        imageBaseUrl = appConfig.optimisedImageBaseUrl,
        imageFormat = appConfig.imageFormat,
        currency = appConfig.currency,
        moneyFormat = appConfig.moneyFormat,
        serviceMessage = appConfig.serviceMessage,
        countryType = appConfig.countryType
    )
    // Only a Success result leads to sections.
    return if (bingoProvider.result is Success) {
        val input = bingoProvider.result
        // Throws IllegalArgumentException if the result is not a Success, keeping both checks
        // consistent.
        require(input is Success)

        // A null list from getOrNull is treated as empty. Sections whose map function returns null
        // are left out, but mapBannerSection never returns null, so a Banners item always gives an
        // entry.
        val booleans = (bingoProvider.getOrNull() as List<SectionItem>?)?.mapNotNull {
            when (it){
                is RecentlyPlayed -> {
                    mapRecentlyPlayedSection(
                            screenInput = screenInput,
                            item = it,
                    )
                }
                is RecentWinners -> {
                    mapRecentWinnerSection(
                            screenInput = screenInput,
                            item = it,
                    )
                }
                is TestGames -> {
                    mapTestGamesSection(
                            screenInput = screenInput,
                            item = it,
                    )
                }
                is Generic -> {
                    mapGenericSection(
                            screenInput = screenInput,
                            item = it,
                    )
                }
                is Banners -> {
                    mapBannerSection(
                            screenInput = screenInput,
                            item = it,
                    )
                }
                is QuickLinks -> {
                    mapQuickLinksSection(
                            screenInput = screenInput,
                            item = it,
                    )
                }
                is Bingo -> {
                    mapBingoSection(
                        screenInput = screenInput,
                        item = it,
                    )
                }
                is Prisatia -> {
                    mapJackpotSection(
                        screenInput = screenInput,
                        item = it,
                    )
                }
            }
        } ?: emptyList()
        // Mutable so the banners can be inserted before the mapped sections.
        val ui: MutableList<SectionUiState> = booleans.toMutableList()

        // Banners are inserted at the top, so the maintenance banner ends up above the guest banner.
        contentMapper.guestBannerMapper.toGuestBannerState(HomeGuestBannerMapperInputModel(isGuestUser = screenInput.userId == null))?.let {
            // A guest is a user with a null userId. The banner is added only when the mapper
            // returns a state.
            ui.add(index = 0, element = GuestBannerState(uiState = it))
        }
        // With both banners present, sections [A, B] end up as [Maintenance, Guest, A, B].
        MaintenanceBannerMapper.toMaintenanceBanner(HomeMaintenanceBannerMapperInputModel(serviceMessage = screenInput.serviceMessage))?.let {
            ui.add(index = 0, element = MaintenanceBannerState(uiState = it))
        }
        // An empty list falls back to Error. A guest with no mapped sections still gets Sections
        // holding just the banners.
        ui.takeIf { it.isNotEmpty() }?.let { sectionsUiState ->
            Sections(
                sectionsUiState = sectionsUiState
            )
        } ?: Error(
            error = contentMapper.errorMapper.toOfferErrorState(Unit)
        )

    } else {
        // Same error state as the empty-list case above, so both failures look the same to the
        // screen.
        val error = contentMapper.errorMapper.toOfferErrorState(Unit)
        Error(error)
    }
}

/**
 * Maps a Prisatia section with the screen's money, currency and image settings, and yields a
 * JackpotState only for a non-empty list.
 */
internal fun HomeViewModel.mapJackpotSection(
    item : Prisatia,
    screenInput: HomeScreenMapperInputModel,
) : JackpotState? {
    val prisatiaContent = contentMapper.homePrisatiaMapper.map(
        HomePrisatiaMapperInputModel(
            sectionId = item.section.id,
            sectionTitle = item.section.title,
            prisatia = item.data.prisatia,
            moneyFormat = screenInput.moneyFormat,
            currency = screenInput.currency,
            imageBaseUrl = screenInput.imageBaseUrl,
            imageFormat = screenInput.imageFormat
        )
    )

    // The nullable result lets loadHomeSections drop an empty jackpot section.
    return prisatiaContent.list.isNotEmpty()
            .lazyWrap { JackpotState(prisatiaContent = prisatiaContent) }
}

/**
 * Yields a RecentWinnersState only when the item has wins. The logged-in flag passed on comes from
 * userId, not from the loader's isLoggedIn argument.
 */
internal fun HomeViewModel.mapRecentWinnerSection(
    screenInput: HomeScreenMapperInputModel,
    item: RecentWinners,
): RecentWinnersState? {

    // The mapper is called only inside the lazyWrap block, after the non-empty check.
    return item.wins.isNotEmpty()
            .lazyWrap {
                contentMapper.recentWinnersMapper.map(
                        RecentWinnersInputMapperModel(
                                reactions = item.reactions,
                                isLoggedIn = screenInput.isLoggedIn,
                                wins = item.wins,
                                imageBaseUrl = screenInput.imageBaseUrl,
                                imageFormat = screenInput.imageFormat,
                                currency = screenInput.currency,
                                moneyFormat = screenInput.moneyFormat,
                                countryType = screenInput.countryType,
                        )
                ).let { RecentWinnersState(it) }
            }
}

/**
 * Maps a Bingo section to a header plus game items, or to null when no items come out.
 */
internal fun HomeViewModel.mapBingoSection(
    screenInput: HomeScreenMapperInputModel,
    item: Bingo,
): BingoState? {
    val data = item.data
    // hasMore compares loaded games to the section's total: 10 games with totalCount 25 gives
    // true. Null games and a null context give 0 < 0, which is false.
    val header = contentMapper.sectionHeaderMapper.map(
        SectionHeaderInput(
            sectionId = item.section.id,
            title = contentMapper.formatString("games.home.bingo"),
            hasMore = (data.games?.size ?: 0) < (item.section.context?.totalCount ?: 0),
            type = item.section.type,
        )
    )
    // The home bingo section always uses the ALL filter.
    val filterType = BingoGameFilterType.ALL
    val bingoUiState = contentMapper.bingoMapper.mapToUiState(
        BingoInput(
            filter = filterType,
            games = data.games,
            currency = screenInput.currency,
            numberFormat = screenInput.moneyFormat,
        )
    )

    // The header is built even when the section is dropped here for having no items.
    return bingoUiState
            .takeIf { it.items.isNotEmpty() }
            ?.let { BingoState(header, itemsUiState = bingoUiState) }
}

/**
 * Yields quick links only when the mapper returns a non-null state with at least one link wrapper.
 */
internal fun HomeViewModel.mapQuickLinksSection(
    screenInput: HomeScreenMapperInputModel,
    item: QuickLinks,
): QuickLinksState? {
    // A null userId is passed as the empty-string fallback.
    return (contentMapper.quickLinksMapper.toQuickLinksSectionState(
            HomeQuickLinksMapperInputModel(
                    userId = screenInput.userId ?: "",
                    quickLinksResult = c_2.F(item.data)
            )
    ).quickLinks?.takeIf { it.quickLinkWrapperUiState.isNotEmpty() })?.let {
        QuickLinksState(itemsUiState = it)
    }
}

/**
 * Maps promo banners with the guest flag derived from userId. It returns a state even when there
 * are no banners.
 */
internal fun HomeViewModel.mapBannerSection(
    screenInput: HomeScreenMapperInputModel,
    item: Banners,
): BannerState {
    val bannersState = contentMapper.bannersMapper.toPromoBannersState(
            HomePromoBannersMapperInputModel(
                    isGuestUser = screenInput.userId == null,
                    bannersResult = c_2.F(item.data),
            )
    )
    return BannerState(itemsUiState = bannersState)
}

/**
 * Builds a generic section with no title key, so the title comes from whatever buildSection does
 * with the section itself.
 */
internal fun HomeViewModel.mapGenericSection(
    screenInput: HomeScreenMapperInputModel,
    item: Generic,
): GenericState? {
    return contentMapper.buildSection(
            section = item.section,
            imageBaseUrl = screenInput.imageBaseUrl,
            imageFormat = screenInput.imageFormat,
            titleKey = null,
    )
}

/**
 * Builds the test-games section with a fixed header and a preview of its games, or null when the
 * preview is empty.
 */
internal fun HomeViewModel.mapTestGamesSection(
    screenInput: HomeScreenMapperInputModel,
    item: TestGames,
): GenericState? {
    val sectionContext = item.sectionContext
    // The header id, type and title are fixed here. The see-more label is read through
    // formatString and uppercased.
    val header = SectionHeaderUiState(
            id = "test_games",
            type = SectionHeaderType.TEST_GAMES,
            title = "Test Games",
            showAllUiState = ButtonTextUiState(contentMapper.sectionHeaderMapper.formatString("label_games_see_more").uppercase())
    )
    // Null games become an empty list, which makes the preview empty and the result null.
    val sectionItems = (sectionContext.games ?: emptyList())
    val contentInput = SectionPreviewInput(
            games = sectionItems,
            imageBaseUrl = screenInput.imageBaseUrl,
            imageFormat = screenInput.imageFormat,
            sectionHeaderType = SectionHeaderType.TEST_GAMES,
    )
    val content = contentMapper.sectionPreviewMapper.map(contentInput)
    // Null here lets loadHomeSections omit the section.
    return content.isNotEmpty()
            .lazyWrap {
                GenericState(
                        headerUiState = header,
                        itemsUiState = content,
                )
            }
}

/**
 * Same as mapGenericSection but with the recently-played title key.
 */
internal fun HomeViewModel.mapRecentlyPlayedSection(
    screenInput: HomeScreenMapperInputModel,
    item: RecentlyPlayed,
): GenericState? {
    return contentMapper.buildSection(
            section = item.section,
            imageBaseUrl = screenInput.imageBaseUrl,
            imageFormat = screenInput.imageFormat,
            titleKey = "casino_category_recently_played",
    )
}

/** Whether the screen's user is signed in: a guest has no user id (as the banner mappers read it). */
internal val HomeScreenMapperInputModel.isLoggedIn: Boolean
    get() = userId != null
