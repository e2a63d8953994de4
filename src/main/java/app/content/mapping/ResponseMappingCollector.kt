/*
 * Maps values from an upstream flow and forwards the results to `downstream`, with the integer
 * `kind` choosing which branch of `emit` runs. Each branch casts both `target` and the incoming
 * value to the types it expects. Most branches turn API or domain data into a result and emit
 * exactly one value for each input: wrapped HTTP clients, reward bonuses, wiki UI states, banners,
 * bonus totals or bonus counts. Kind 0 passes values through unchanged and records any failure
 * from `downstream` into a reference the caller holds. Kind 1 shares a boolean flag with the
 * caller so that `SharingCommand.START` is emitted at most once while the flag stays true.
 */
package app.content.mapping

import app.coroutines.BannerRepository
import app.banner.model2.ApiBanner
import app.bonus.FieldComparator
import app.jackpot.JackpotFeedsDataSource
import app.logging.AppLogger
import eventstream.HttpClientHolder
import app.promorewards.TalvoDorCollector
import talvodor.TalvoDor
import app.time.toTimestamp
import numbers.orZero
import app.wiki.WikiScreenMapperInputModel
import app.wiki.appbar.WikiAppBarUiState
import app.wiki.presentation.WikiContentUiState
import app.wiki.presentation.WikiEmptyUiState
import app.wiki.presentation.WikiErrorUiState
import app.wiki.presentation.WikiMapperHolder
import app.wiki.presentation.WikiUiState
import app.wiki.session.WikiScreenContentSession
import banner2.Banner
import bonus.BingoBonusDetails
import bonus.Bonus
import bonus.BonusTotals
import bonus.BonusesStatus
import bonus.CasinoBonusDetails
import bonus.LottoBonusDetails
import bonus.PokerBonusDetails
import bonus.SportBonusDetails
import bonus.VirtualsBonusDetails
import bonuses.BonusRepositoryHolder
import bonuses.BonusesCountInvoiceContext
import com.norrivia.banner.data.model.ApiBannerUser
import com.norrivia.banner.data.model.ApiBannerVariant
import com.norrivia.banner.domain.model.BannerUserRestriction
import com.norrivia.banner.domain.model.BannerVariant
import com.norrivia.core.link.parseDeepLinkData
import com.norrivia.multiplatform.common.model.getOrThrow
import talvodor.TalvoDor.BonusType
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import com.norrivia.user.data.rest.model.bonus.ApiBonusState
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import okhttp3.OkHttpClient
import topbar.Title

class ResponseMappingCollector : FlowCollector<Any?> {

    // Selects which mapping emit applies before passing the value downstream.
    @JvmField
    val kind: Int
    /**
     * What this holds depends on `kind`: an `ObjectRef` (0), a `BooleanRef` (1),
     * `JackpotFeedsDataSource` (2), `TalvoDorCollector` (3), `WikiMapperHolder` (4),
     * `BannerRepository` (5), `BonusRepositoryHolder` (6), or `BonusesCountInvoiceContext` for any
     * other kind. A mismatched pair is not detected here; it fails with a `ClassCastException` on
     * the first emit.
     */
    @JvmField
    val target: Any?
    @JvmField
    val downstream: FlowCollector<Any?>

    /**
     * Fixes `kind` to 1. The `BooleanRef` is stored by reference, so the caller and this collector
     * see the same flag.
     */
    constructor(
        target: kotlin.jvm.internal.Ref.BooleanRef,
        downstream: FlowCollector<Any?>
    ) {
        this.kind = 1
        this.target = target
        this.downstream = downstream
    }

    /**
     * Any `kind` outside 0 to 6 falls into the final branch of `emit`, which counts bonus states.
     */
    constructor(downstream: FlowCollector<Any?>, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.downstream = downstream
    }

    /**
     * The casts are unchecked, so a list holding other element types fails only when an element is
     * used, not when it is cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                try {
                    // Kind 0 forwards the value unchanged.
                    downstream.emit(value)
                } catch (th: Throwable) {
                    // Remember that the failure came from downstream before rethrowing it.
                    val ref = this.target as kotlin.jvm.internal.Ref.ObjectRef<Throwable?>
                    // Storing the throwable before rethrowing lets the caller later tell a failure
                    // raised downstream from one raised upstream. The flow still aborts with the
                    // same exception.
                    ref.element = th
                    throw th
                }
            }

            1 -> {
                // The value must be a `Number`; `toInt` drops any fractional part before the sign
                // check in `startCollecting`.
                startCollecting((value as Number).toInt())
            }

            2 -> {
                val flag = this.target as JackpotFeedsDataSource
                val client = value as OkHttpClient
                // The client is wrapped as it is, with no other use of the cast target in this
                // branch.
                downstream.emit(HttpClientHolder(client))
            }

            3 -> {
                val talvoDorCollector = this.target as TalvoDorCollector
                val items = value as List<*>
                // Only bonuses that pass every check below are added. An empty input still emits
                // an empty list.
                val mappedItems = ArrayList<TalvoDor>()
                for (obj in items) {
                    val it = obj as ApiBonus

                    // A config outside these four gives a null type, which later drops the bonus.
                    val talvoDor2: BonusType? = when (it.config) {
                        ApiBonusConfig.WAGERING -> BonusType.WAGERING
                        ApiBonusConfig.BONUS_FUNDS -> BonusType.BONUS_FUNDS
                        ApiBonusConfig.FREE_SPINS -> BonusType.FREE_SPINS
                        ApiBonusConfig.PROMO_REWARD -> BonusType.PROMO_REWARD
                        else -> null
                    }
                    val apiBonusState = it.state
                    // An unlisted or null state maps to null. Null is neither COMPLETE nor
                    // EXPIRED, so a free-spins bonus with an unknown state is dropped.
                    val bonusState2 = when (apiBonusState) {
                        ApiBonusState.EXPIRED -> BonusState.EXPIRED
                        ApiBonusState.COMPLETE -> BonusState.COMPLETE
                        ApiBonusState.IN_PROGRESS -> BonusState.IN_PROGRESS
                        ApiBonusState.NEW -> BonusState.NEW
                        else -> null
                    }
                    // Free spins are only listed once they are complete or expired.
                    val talvoDor3: TalvoDor? = if (talvoDor2 == BonusType.FREE_SPINS && (bonusState2 != BonusState.COMPLETE) && (bonusState2 != BonusState.EXPIRED)) null else {
                        val title = it.title
                        if (title != null) {
                            val value = it.amount
                            val j = it.freeSpins
                            // `freeSpinsCount` stays null when `freeSpins` is absent; the amount
                            // is passed through as it is.
                            val freeSpinsCount = j?.toInt()
                            val expirationDate = it.expirationDate
                            // Title, expiration date and a known type are all required. For
                            // example, a WAGERING bonus with a title but no `expirationDate` is
                            // skipped.
                            if (expirationDate != null && talvoDor2 != null) {
                                TalvoDor(title, value, freeSpinsCount, expirationDate, talvoDor2)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    if (talvoDor3 != null) {
                        mappedItems.add(talvoDor3)
                    }
                }
                // The emitted order comes from `FieldComparator(28)`, not from the input order.
                downstream.emit(mappedItems.sortedWith(FieldComparator(28)))
            }

            4 -> {
                val wikiMapperHolder = this.target as WikiMapperHolder
                val couponSession = value as WikiScreenContentSession
                val mapper = wikiMapperHolder.mapper
                // `getOrThrow` turns a failed result into an exception, so failures from the use
                // case and thrown errors reach the same catch below.
                val result = try {
                    val htmlString = wikiMapperHolder.getWikiPageUseCase
                        .getWikiPage(wikiMapperHolder.args.slug)
                        .getOrThrow()
                        .html
                    BingoProvider<String>(Success(htmlString))
                } catch (ce: kotlinx.coroutines.CancellationException) {
                    throw ce
                } catch (th2: Throwable) {
                    AppLogger.log(null, arrayOf<Any?>(), th2)
                    // Other errors are logged and wrapped as `Failure`, so the flow keeps going
                    // and emits an error UI state.
                    BingoProvider<String>(Failure(th2))
                }
                val wikiScreenMapperInputModel = WikiScreenMapperInputModel(
                    result,
                    wikiMapperHolder.args.title,
                    couponSession.webBaseUrl,
                    couponSession.urls
                )
                val title2 = wikiScreenMapperInputModel.title
                val wikiAppBarUiState =
                    WikiAppBarUiState(Title(if (title2 != null) title2 else ""))
                // `Success` gives content, with null HTML shown as an empty string. `Failure`
                // gives an error state carrying the localized "error_unknown" text. Any other
                // result gives the empty state.
                val uiState: WikiUiState = when (wikiScreenMapperInputModel.htmlResult.result) {
                    is Success -> {
                        // The dark theme is read at mapping time, so each emission reflects the
                        // theme at that moment.
                        val html = wikiScreenMapperInputModel.htmlResult.getOrNull() as String?
                        WikiContentUiState(
                            wikiAppBarUiState,
                            html ?: "",
                            wikiScreenMapperInputModel.webBaseUrl,
                            mapper.darkThemeChecker.isDarkTheme(),
                            wikiScreenMapperInputModel.urlsToOpenExternally
                        )
                    }
                    is Failure -> WikiErrorUiState(wikiAppBarUiState, mapper.localize("error_unknown"))
                    else -> WikiEmptyUiState(wikiAppBarUiState)
                }
                downstream.emit(uiState)
            }

            5 -> {
                val collector = this.target as BannerRepository
                val response = value as ApiBanner
                val banners = ArrayList<Banner>()
                // A null `banners` list is treated as empty, so an empty list is emitted.
                for (item in response.banners ?: emptyList()) {
                    val id = item.id
                    var banner: Banner? = null
                    // Items without an id or variant produce no banner and are skipped.
                    if (id != null) {
                        val apiVariant = item.variant
                        if (apiVariant != null) {
                            // With no else branch, this `when` must cover every `ApiBannerVariant`
                            // entry, so adding an entry requires a mapping here.
                            val variant = when (apiVariant) {
                                ApiBannerVariant.PRIMARY -> BannerVariant.PRIMARY
                                ApiBannerVariant.PRIMARY_ALT -> BannerVariant.PRIMARY_ALT
                                ApiBannerVariant.SECONDARY -> BannerVariant.SECONDARY
                                ApiBannerVariant.SECONDARY_ALT -> BannerVariant.SECONDARY_ALT
                                ApiBannerVariant.SECONDARY_ALT_2 -> BannerVariant.SECONDARY_ALT_2
                                ApiBannerVariant.TERTIARY -> BannerVariant.TERTIARY
                                ApiBannerVariant.TERTIARY_ALT -> BannerVariant.TERTIARY_ALT
                                ApiBannerVariant.NAPOLEON_PRIMARY -> BannerVariant.NAPOLEON_PRIMARY
                                ApiBannerVariant.NAPOLEON_SECONDARY -> BannerVariant.NAPOLEON_SECONDARY
                            }
                            val deepLink = item.deepLink
                            // The raw link is kept alongside its parsed data; parsing happens only
                            // when a link exists.
                            val data = if (deepLink != null) parseDeepLinkData(deepLink) else null
                            val startTime = item.startTime?.toTimestamp()
                            val endTime = item.endTime?.toTimestamp()
                            val users = item.users
                            // Precedence: a null list or ALL_USERS wins, then LOGGED_IN, then
                            // LOGGED_OUT. For example, [LOGGED_IN, LOGGED_OUT] gives
                            // ONLY_LOGGED_IN, and an empty list gives ALL_USERS.
                            val restriction = if (users == null || users.contains(ApiBannerUser.ALL_USERS)) {
                                BannerUserRestriction.ALL_USERS
                            } else if (users.contains(ApiBannerUser.LOGGED_IN)) {
                                BannerUserRestriction.ONLY_LOGGED_IN
                            } else if (users.contains(ApiBannerUser.LOGGED_OUT)) {
                                BannerUserRestriction.ONLY_GUEST
                            } else {
                                BannerUserRestriction.ALL_USERS
                            }
                            banner = Banner(
                                id,
                                variant,
                                item.title,
                                item.subtitle,
                                item.ctaText,
                                item.imageUrl,
                                item.iconUrl,
                                deepLink,
                                data,
                                startTime,
                                endTime,
                                item.minAppVersion,
                                item.maxAppVersion,
                                restriction, item.published, item.visible
                            )
                        }
                    }
                    if (banner != null) {
                        banners.add(banner)
                    }
                }
                downstream.emit(banners)
            }

            6 -> {
                val args = this.target as BonusRepositoryHolder
                val bonusList = value as List<*>
                // Each total sums the unlocked bonuses of one detail type, with null amounts
                // counted as zero via `orZero`. For example, unlocked bingo bonuses of 5 and null
                // plus a locked one of 10 give 5.
                val bingoTotal = bonusList.filterIsInstance<BingoBonusDetails>()
                    .filterNot { it.isLocked }
                    .sumOf { it.amount.orZero() }
                val sportTotal = bonusList.filterIsInstance<SportBonusDetails>()
                    .filterNot { it.isLocked }
                    .sumOf { it.amount.orZero() }
                val casinoTotal = bonusList.filterIsInstance<CasinoBonusDetails>()
                    .filterNot { it.isLocked }
                    .sumOf { it.amount.orZero() }
                val lottoTotal = bonusList.filterIsInstance<LottoBonusDetails>()
                    .filterNot { it.isLocked }
                    .sumOf { it.amount.orZero() }
                val virtualsTotal = bonusList.filterIsInstance<VirtualsBonusDetails>()
                    .filterNot { it.isLocked }
                    .sumOf { it.amount.orZero() }
                val casinoSecondTotal = bonusList.filterIsInstance<CasinoBonusDetails>()
                    .filterNot { it.isLocked }
                    .sumOf { it.amount.orZero() }
                val pokerTotal = bonusList.filterIsInstance<PokerBonusDetails>()
                    .filterNot { it.isLocked }
                    .sumOf { it.amount.orZero() }
                // The arguments are positional, so their order must match the `BonusTotals`
                // constructor.
                downstream.emit(
                    BonusTotals(
                        bingoTotal,
                        sportTotal,
                        casinoTotal,
                        lottoTotal,
                        virtualsTotal,
                        casinoSecondTotal,
                        pokerTotal
                    )
                )
            }

            else -> {
                val bonusDetailsList = value as List<Bonus>
                val bonuses = this.target as BonusesCountInvoiceContext
                // IN_PROGRESS and NEW count as active; COMPLETE, EXPIRED and LOST count as
                // finished. Other states fall in neither group, so the two counts can sum to less
                // than the list size. For example, [NEW, LOST, IN_PROGRESS] gives (2, 1).
                val activeBonusesCount = bonusDetailsList.count {
                    it.state == BonusState.IN_PROGRESS || it.state == BonusState.NEW
                }
                val completedExpiredBonusesCount = bonusDetailsList.count {
                    it.state == BonusState.COMPLETE || it.state == BonusState.EXPIRED || it.state == BonusState.LOST
                }
                downstream.emit(BonusesStatus(activeBonusesCount, completedExpiredBonusesCount))
            }
        }
    }

    /**
     * Zero and negative values are ignored. The first positive value sets the shared flag and
     * emits START; later positive values do nothing because the flag is already true. For example,
     * inputs 0, 1, 2, 0 emit a single START. This method never resets the flag or emits any other
     * command.
     */
    suspend fun startCollecting(i: Int) {
        if (i > 0) {
            val booleanRef = this.target as Ref.BooleanRef
            if (!booleanRef.element) {
                booleanRef.element = true
                downstream.emit(SharingCommand.START)
            }
        }
    }
}
