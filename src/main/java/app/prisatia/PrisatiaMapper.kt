/*
 * Builds the UI state for a section of jackpot widgets from domain jackpot details. mapSection
 * runs each jackpot in the input list through mapJackpot with the section-wide settings, then
 * stores the results with the section id and title. mapJackpot picks a logo by theme and hands
 * each part of the widget to an injected mapper, wrapped in that part's own input model. It then
 * assembles the parts into a JackpotWidgetUiState. The mappers are set once in the constructor,
 * and the class keeps no other state between calls.
 */
package app.prisatia

import app.util.CommonUtils
import base.list.BaseUiMapper
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import jackpot.domain.JackpotDetails
import jackpot.model.PotsDropCountdownState
import prisatia.JackpotWidgetUiState
import prisatia.PrisatiaUiState
import localization3.TextFormatter
import java.text.NumberFormat
import app.config.RemoteConfigManager

public class PrisatiaMapper : BaseUiMapper {

    /**
     * Read only through isDarkTheme on each mapJackpot call, so a theme change affects the next
     * mapping, not widget states already built.
     */
    private val themeProvider: RemoteConfigManager

    private val headerMapper: ContentRepository

    private val infoMapper: ContentMapper

    private val potsMapper: JackpotTitlePresenter

    private val totalAmountMapper: ContentSorter

    private val gamesMapper: JackpotGamesPresenter

    private val eligibleGamesButtonMapper: ContentStore

    /**
     * The location reaches every part mapper except the pots mapper, which is gated by location
     * instead. Outside DETAILS, potsState is null and the pots mapper is never called.
     */
    internal fun mapJackpot(jackpot: JackpotDetails, moneyFormat: NumberFormat, currency: String, imageBaseUrl: String, imageFormat: String, potsDropCountdownState: PotsDropCountdownState?, prisatiaLocation: PrisatiaLocation): JackpotWidgetUiState {
        val logos = jackpot.logos
        // The header logo follows the current theme.
        val imageUrl = if (this.themeProvider.isDarkTheme()) {
            logos.dark
        } else {
            logos.light
        }
        // The games mapper is the only part that receives the image base URL and format; the
        // header gets the already chosen logo URL instead.
        val gamesPresented = this.gamesMapper.mapToUiState(JackpotGamesInputModel(prisatiaLocation, jackpot.games, imageBaseUrl, imageFormat))
        val headerState = this.headerMapper.mapToUiState(JackpotHeaderInputModel(prisatiaLocation, imageUrl))
        val jackpotInfoUiState = this.infoMapper.mapToUiState(JackpotInfoInputModel(prisatiaLocation, jackpot.providerName, jackpot.pots))
        // Pot details are only shown on the jackpot details screen.
        val potsState = when (prisatiaLocation) {
            PrisatiaLocation.DETAILS -> this.potsMapper.mapToUiState(JackpotPotsInputModel(jackpot.pots, moneyFormat, currency, potsDropCountdownState))
            else -> null
        }
        // Built from the same pots, currency and money format as the pots state, but, unlike it,
        // at every location.
        val totalAmountState = this.totalAmountMapper.mapToUiState(JackpotTotalAmountInputModel(prisatiaLocation, currency, jackpot.pots, moneyFormat))
        val eligibleGamesState = this.eligibleGamesButtonMapper.mapToUiState(JackpotEligibleGamesButtonInputModel(prisatiaLocation, jackpot.eligibleGamesCount))
        // Arguments are positional, so the games state goes seventh, after the total amount, not
        // in the order the parts were computed.
        return JackpotWidgetUiState(jackpot.id, jackpot.sectionTitle, headerState, jackpotInfoUiState, potsState, totalAmountState, gamesPresented, eligibleGamesState)
    }

    internal fun mapSection(input: PrisatiaMapperInputModel): PrisatiaUiState {
        val prisatia = input.prisatia
        // Every jackpot in the section shares the section's format, currency, image settings,
        // countdown state and location. An empty prisatia list yields a section with an empty set,
        // not null.
        val arrayList = prisatia.map { jackpot ->
            val potsDropCountdownState2 = input.potsDropCountdownState
            val prisatiaLocation2 = input.prisatiaLocation
            this.mapJackpot(jackpot, input.moneyFormat, input.currency, input.imageBaseUrl, input.imageFormat, potsDropCountdownState2, prisatiaLocation2)
        }
        val id = input.sectionId
        return PrisatiaUiState(id, input.sectionTitle, CommonUtils.toPersistentSet(arrayList))
    }

    /**
     * The localization manager is not stored here; it is only passed to BaseUiMapper together with
     * 0, while every other dependency becomes a field.
     */
    public constructor(localizationManager: TextFormatter, themeProvider: RemoteConfigManager, headerMapper: ContentRepository, infoMapper: ContentMapper, potsMapper: JackpotTitlePresenter, totalAmountMapper: ContentSorter, gamesMapper: JackpotGamesPresenter, eligibleGamesButtonMapper: ContentStore) : super(localizationManager, 0) {
        this.themeProvider = themeProvider
        this.headerMapper = headerMapper
        this.infoMapper = infoMapper
        this.potsMapper = potsMapper
        this.totalAmountMapper = totalAmountMapper
        this.gamesMapper = gamesMapper
        this.eligibleGamesButtonMapper = eligibleGamesButtonMapper
    }
}
