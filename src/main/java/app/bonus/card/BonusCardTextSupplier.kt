/*
 * Builds one piece of bonus or casino UI on demand, chosen by kind: a breakdown row added to a
 * list, a games tab, a section loading flow stored in a map, a casino section state, a browse
 * click sent to a handler, or a single-line restrictions summary for one bonus type. The four
 * untyped slots hold different objects for each kind and are cast only when invoke runs, so
 * callers must fill them to match the kind. Several restriction branches reset hiddenCount on the
 * mapper and then raise it while assembling the line, so that count lives on the mapper, not here.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.bonus.card

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import app.bonus.text.BonusTextUtils
import app.bonus6.ActiveBonusesMapper
import jackpot.domain.JackpotDetails as CasinoCategory
import app.casino.gamemapper.GameMapperInputModel
import section.SectionWrapperUiState as CasinoSectionUiState
import app.casino.feature.CasinoSectionsInteractor
import app.casino.sections.LoadSectionGamesBlock
import app.casino.mapper.CasinoSectionsMapper as SectionUiMapper
import jackpot.details.JackpotDetailsMappers as GamesTabMapper
import jackpot.details.JackpotDetailsContentMapperInputModel as GamesTabMapperInput
import app.dispatch.GamesTab
import app.featureflags3.UserFeatureBonusConfig
import app.featureflags3.numberFormat
import app.text.spans.TypefaceMetricSpan
import app.underage.BrowseClick
import app.underage.UnderageUserInfoUiState
import bonus.Bonus
import bonus.ActiveBonus as CasinoBonus
import bonus.BetNowBonus as FreeBetBonus
import bonus.FreeSpinsBonus
import bonus.BonusWithOdds as SportBonus
import bonus.BonusWithOdds as SportWageringBonus
import bonus.LoyaltyBonus as VirtualBonus
import bonus.ui.BonusDetailsBreakdownUiState
import bonus.ui.CasinoBonusSingleLineRestrictionsMapperInputModel
import bonus.ui.FreeBetBonusSingleLineRestrictionsMapperInputModel
import bonus.ui.FreeSpinsBonusSingleLineRestrictionsMapperInputModel
import bonus.ui.SportBonusSingleLineRestrictionsMapperInputModel
import bonus.ui.SportWageringBonusSingleLineRestrictionsMapperInputModel
import bonus.ui.VirtualBonusSingleLineRestrictionsMapperInputModel
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import com.norrivia.user.data.rest.model.bonus.ApiBonusTicketType
import common.extensions.ConditionUtils
import common.flow.CatchingFlow
import common.flow.ErrorHandlerBlock
import common.flow.SuspendFlow
import common.list.ItemListUtils
import app.di.CompactNumberFormatter as NumberUtils
import common.result.BingoProvider
import promotion.restriction.SingleLineRestrictionsUiState
import section.SectionPreviewInput as SectionGamesMapperInput
import section.SectionHeaderInput as SectionHeaderMapperInput
import java.util.EnumMap

/**
 * Being a no-argument function lets an instance stand in for a lambda; the result is Any? because
 * branches return a Boolean, a GamesTab, Unit, a section state or a SingleLineRestrictionsUiState.
 */
class BonusCardTextSupplier(
    val value: Any?,
    val owner: Any?,
    val text: Any?,
    val formatter: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Free-spins restrictions entry: the parameter names are the slots they land in, so the mapper
     * goes to owner and the bonus to value, which is what kind 8 reads; kind is fixed at 8.
     */
    constructor(
        owner: ActiveBonusesMapper,
        value: FreeSpinsBonus,
        formatter: UserFeatureBonusConfig,
        text: String,
    ) : this(value, owner, text, formatter, 8)

    /**
     * Entry for the other restriction branches: the mapper lands in value and the bonus in owner,
     * the layout kinds 5, 6, 7, 9 and the else branch cast them back from; any kind outside 0 to 9
     * reaches the sport bonus branch.
     */
    constructor(
        value: ActiveBonusesMapper,
        owner: Bonus,
        formatter: UserFeatureBonusConfig,
        text: String,
        kind: Int,
    ) : this(value, owner, text, formatter, kind)

    /**
     * Each branch casts the slots to the types it needs, so a slot of the wrong type throws
     * ClassCastException here, not when the object is built.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val bonus = value as FreeSpinsBonus
                // Whether anything was won picks the styling: a primary label with a highlighted
                // amount when positive, else a secondary label with a plain amount; both rows read
                // the same label key and format the same amount with the configured number format
                // and currency.
                val isAmountWonPositive = NumberUtils.isPositive(bonus.amountWon)
                // The row goes into this caller-supplied list as a side effect rather than being
                // returned.
                val items = owner as ArrayList<Any>
                val mapper = text as BonusWonMapper
                val config = formatter as UserFeatureBonusConfig
                val amountWon = bonus.amountWon
                val added: Boolean
                if (isAmountWonPositive) {
                    val label = mapper.localizedString("bonus.card.amount_won")
                    val resProvider = mapper.resProvider
                    val labelText = BonusTextUtils.primaryLabel(label, resProvider)
                    val amount = config.numberFormat.format(amountWon)
                    val currency = config.currency
                    val valueText = BonusTextUtils.highlightedAmountWithCurrency(
                        mapper.localizationManager,
                        amount,
                        currency,
                        resProvider,
                    )
                    added = items.add(BonusDetailsBreakdownUiState(labelText, valueText))
                } else {
                    val label = mapper.localizedString("bonus.card.amount_won")
                    val resProvider = mapper.resProvider
                    val labelText = BonusTextUtils.secondaryLabel(label, resProvider)
                    val amount = config.numberFormat.format(amountWon)
                    val valueText = BonusTextUtils.plainAmountWithCurrency(amount, config.currency, resProvider)
                    added = items.add(BonusDetailsBreakdownUiState(labelText, valueText))
                }
                // ArrayList.add always returns true, so this branch yields true once the row is in
                // the list.
                added
            }
            1 -> {
                // A null result, a failed one whose getOrNull is null, or a response without games
                // all give an empty list, so the tab is still built, just with no games.
                val result = value as BingoProvider<GamesResponse>?
                val games = result?.getOrNull()?.games
                val list = games ?: emptyList()
                // With no category the tab name is null.
                val category = owner as CasinoCategory?
                val name = category?.sectionTitle
                val input = formatter as GamesTabMapperInput
                val imageFormat = input.imageFormat
                val mapper = text as GamesTabMapper
                // Every game is mapped with the same image base URL and format from the input, and
                // null as the fourth argument.
                val mappedGames = list.map { game ->
                    mapper.gameMapper.map(GameMapperInputModel(game, input.imageBaseUrl, imageFormat, null))
                }
                GamesTab(name, mappedGames)
            }
            2 -> {
                // The section's games are loaded through LoadSectionGamesBlock wrapped in
                // SuspendFlow, then in CatchingFlow with an error handler, and the result is kept
                // in the caller's EnumMap under the section type instead of being returned.
                val section = owner as Section
                val type = section.type
                val interactor = text as CasinoSectionsInteractor
                val id = formatter as String
                val loadBlock = LoadSectionGamesBlock(interactor, id, section, null)
                val sectionFlow = SuspendFlow(3, loadBlock)
                val errorHandler = ErrorHandlerBlock(3, 7, null)
                // EnumMap.put replaces any flow already stored for the same SectionType, so when
                // two sections share a type only the later one's flow is kept.
                val catchingFlow = CatchingFlow(sectionFlow, errorHandler, 0)
                (value as EnumMap<SectionType, Any>).put(type, catchingFlow)
                Unit
            }
            3 -> {
                // Builds a casino section state from a header and a preview list; the header is
                // mapped first because the preview input needs the header's type.
                val sectionMapper = value as SectionUiMapper
                val headerMapper = sectionMapper.sectionHeaderMapper
                val section = owner as Section
                val id = section.id
                val title = section.title
                val context = section.context
                // A section without context counts as having no more games, and its game list
                // below falls back to empty.
                val hasMore = context?.hasMore == true
                val type = section.type
                val header = headerMapper.map(SectionHeaderMapperInput(id, title, hasMore, type))
                val games = section.context?.games
                val list = games ?: emptyList()
                val sectionId = text as String
                val imageFormat = formatter as String
                // The preview input takes the mapped header's type, not section.type, so the
                // previews follow whatever type the header mapper produced.
                val headerType = header.type
                val gamesInput = SectionGamesMapperInput(list, sectionId, imageFormat, headerType)
                val items = ItemListUtils.toItemList(sectionMapper.sectionPreviewMapper.map(gamesInput))
                CasinoSectionUiState(header, items)
            }
            4 -> {
                // Builds a click for the under-age regulations wiki URL with the given id and
                // callback, and passes it straight to the handler held in value; the branch itself
                // yields Unit.
                val url = (text as UnderageUserInfoUiState).underAgeNewRegulationsWikiUrl
                val id = owner as String
                val callback = formatter as (Any?) -> Unit
                val click = BrowseClick(id, url, callback)
                (value as (BrowseClick) -> Unit).invoke(click)
                Unit
            }
            5 -> {
                // Casino line: a wager-based bonus shows one formatted sentence about the total to
                // bet, any other bonus shows the amount won only when it is positive, and a
                // non-wagering bonus with nothing won ends up with empty text.
                val mapper = (value as ActiveBonusesMapper).casinoRestrictionsMapper
                val bonus = owner as CasinoBonus
                val config = formatter as UserFeatureBonusConfig
                val id = text as String
                val input = CasinoBonusSingleLineRestrictionsMapperInputModel(bonus, config, id)
                val builder = SpannableStringBuilder()
                val isWagering = bonus.isWagerBased
                val resProvider = mapper.resProvider
                if (isWagering) {
                    // Amount and currency go in twice: once inside a separately styled amount
                    // text, and once as format arguments of the sentence, alongside a
                    // TypefaceMetricSpan built from the resolved typeface and text size.
                    val amount = config.numberFormat.format(bonus.wageringAmount)
                    val currency = config.currency
                    val amountTexts = listOf(
                        BonusTextUtils.styledText(
                            mapper.formatStringWithArgs("bonus_comms.common.amount_and_currency", amount, currency),
                            2131166177,
                            resProvider,
                        ),
                    )
                    val typeface = resProvider.resolveTypeface(2130970664)
                    val textSize = resProvider.resolveDimension(2131166177)
                    builder.append(
                        mapper.formatSpannedText(
                            "bonus.card.restriction.bet_total_of",
                            amountTexts,
                            listOf(TypefaceMetricSpan(typeface, textSize)),
                            amount,
                            currency,
                        ),
                    )
                } else {
                    val amountWon = bonus.amountWon
                    if (NumberUtils.isPositive(amountWon)) {
                        val amount = config.numberFormat.format(amountWon)
                        val currency = config.currency
                        builder.append(
                            BonusTextUtils.amountWonText(mapper.localizationManager, amount, currency, resProvider),
                        )
                    }
                }
                // SpannedString takes an immutable copy of the text and its spans; this branch
                // passes null for the more-text, so casino lines carry no plus-count.
                val restrictionsText = SpannedString(builder)
                SingleLineRestrictionsUiState(restrictionsText, null, id)
            }
            6 -> {
                // Sport wagering line: the required wager comes first, then minimum event odds,
                // minJalvedorOdds, ticket type, restrictions and a trailing default text; each
                // optional part other than the first restriction is shown only if the line is
                // still empty, otherwise it is counted in hiddenCount.
                val mapper = (value as ActiveBonusesMapper).sportWageringRestrictionsMapper
                val id = text as String
                val bonus = owner as SportWageringBonus
                val config = formatter as UserFeatureBonusConfig
                val input = SportWageringBonusSingleLineRestrictionsMapperInputModel(bonus, config, id)
                // Only the first restriction is shown on the line, the rest are counted as hidden.
                mapper.hiddenCount = 0
                val builder = SpannableStringBuilder()
                val amount = config.numberFormat.format(bonus.requiredWager)
                val currency = config.currency
                val resProvider = mapper.resProvider
                val localizationManager = mapper.localizationManager
                // The wager text is appended unconditionally, so whenever it is non-empty every
                // later part sees a line that already has text.
                builder.append(BonusTextUtils.wageringAmountText(localizationManager, amount, currency, resProvider))
                val minEventOdds = bonus.minEventOdds
                if (minEventOdds != null) {
                    val odds = minEventOdds.toDouble()
                    // Each optional part is built in its own builder, with the separator appender
                    // gated on whether the line already has text; it is appended only when the
                    // line is still empty, otherwise the built item is dropped and hiddenCount
                    // rises by one.
                    val item = SpannableStringBuilder()
                    ConditionUtils.runIf(
                        BonusTextUtils.hasText(builder),
                        SportWageringSeparatorAppender(item, mapper, 0),
                    )
                    item.append(BonusTextUtils.minEventOddsText(odds, resProvider, localizationManager))
                    if (!BonusTextUtils.hasText(builder)) {
                        builder.append(item)
                    } else {
                        mapper.hiddenCount++
                    }
                }
                val minJalvedorOdds = bonus.minJalvedorOdds
                if (minJalvedorOdds != null) {
                    val odds = minJalvedorOdds.toDouble()
                    val item = SpannableStringBuilder()
                    ConditionUtils.runIf(
                        BonusTextUtils.hasText(builder),
                        SportWageringSeparatorAppender(item, mapper, 1),
                    )
                    // minJalvedorOdds goes through the mapper's own formattedText with the odds as
                    // argument, unlike minimum event odds, which use BonusTextUtils.
                    item.append(mapper.formattedText("bonus.card.restriction.min_jalvedor_odd", odds))
                    if (!BonusTextUtils.hasText(builder)) {
                        builder.append(item)
                    } else {
                        mapper.hiddenCount++
                    }
                }
                val ticketType = bonus.ticketType
                if (ticketType != null) {
                    val item = SpannableStringBuilder()
                    ConditionUtils.runIf(
                        BonusTextUtils.hasText(builder),
                        SportWageringSeparatorAppender(item, mapper, 2),
                    )
                    // SINGLE picks the single-bets key; any other ticket type picks the
                    // accumulator key.
                    item.append(
                        mapper.localize(
                            if (ticketType == ApiBonusTicketType.SINGLE) "bonus.card.details.bet_on_single_bets"
                            else "bonus.card.restriction.bet_on_accumulator_bets",
                        ),
                    )
                    if (!BonusTextUtils.hasText(builder)) {
                        builder.append(item)
                    } else {
                        mapper.hiddenCount++
                    }
                }
                // Restrictions do not test the line: index 0 is always appended, with a separator
                // if the line has text, and each later index only adds one to hiddenCount, so
                // three restrictions give one shown and two hidden.
                bonus.restrictions?.forEachIndexed { index, restriction ->
                    val item = SpannableStringBuilder()
                    ConditionUtils.runIf(
                        BonusTextUtils.hasText(builder),
                        SportWageringSeparatorAppender(item, mapper, 3),
                    )
                    item.append(BonusTextUtils.restrictionText(restriction.label, resProvider, 2131166177))
                    if (index == 0) {
                        builder.append(item)
                    } else {
                        mapper.hiddenCount++
                    }
                }
                val trailingItem = SpannableStringBuilder()
                ConditionUtils.runIf(
                    BonusTextUtils.hasText(builder),
                    SportWageringSeparatorAppender(trailingItem, mapper, 4),
                )
                // A null isCompleted counts as not completed; a completed bonus gets only the
                // separator, if any, and the trailing slot is still counted whenever the line has
                // text.
                if (bonus.isCompleted != true) {
                    trailingItem.append(BonusTextUtils.defaultRestrictionText(localizationManager, resProvider))
                }
                if (!BonusTextUtils.hasText(builder)) {
                    builder.append(trailingItem)
                } else {
                    mapper.hiddenCount++
                }
                val restrictionsText = SpannedString(builder)
                // Worked example: wager text, minimum event odds and two restrictions give
                // hiddenCount 3 (odds, second restriction, trailing slot), so moreText is "+3 "
                // plus the localized more_action text; a count of 0 makes it null.
                val moreText = mapper.hiddenCount
                    .takeIf { NumberUtils.isGreaterThanZero(it) }
                    ?.let { "+$it ${mapper.localize("bonus.card.more_action")}" }
                SingleLineRestrictionsUiState(restrictionsText, moreText, input.tableId)
            }
            7 -> {
                // Virtual line: the same assembly as the sport wagering branch, driven by
                // wageringTarget and the virtual separator appender, with its own hiddenCount on
                // the virtual restrictions mapper.
                val mapper = (value as ActiveBonusesMapper).virtualRestrictionsMapper
                val id = text as String
                val bonus = owner as VirtualBonus
                val config = formatter as UserFeatureBonusConfig
                val input = VirtualBonusSingleLineRestrictionsMapperInputModel(bonus, config, id)
                // Only the first restriction is shown on the line, the rest are counted as hidden.
                mapper.hiddenCount = 0
                val builder = SpannableStringBuilder()
                val amount = config.numberFormat.format(bonus.wageringTarget)
                val currency = config.currency
                val resProvider = mapper.resProvider
                val localizationManager = mapper.localizationManager
                builder.append(BonusTextUtils.wageringAmountText(localizationManager, amount, currency, resProvider))
                val minEventOdds = bonus.minEventOdds
                if (minEventOdds != null) {
                    val odds = minEventOdds.toDouble()
                    val item = SpannableStringBuilder()
                    ConditionUtils.runIf(
                        BonusTextUtils.hasText(builder),
                        VirtualSeparatorAppender(item, mapper, 0),
                    )
                    item.append(BonusTextUtils.minEventOddsText(odds, resProvider, localizationManager))
                    if (!BonusTextUtils.hasText(builder)) {
                        builder.append(item)
                    } else {
                        mapper.hiddenCount++
                    }
                }
                val minJalvedorOdds = bonus.minJalvedorOdds
                if (minJalvedorOdds != null) {
                    val odds = minJalvedorOdds.toDouble()
                    val item = SpannableStringBuilder()
                    ConditionUtils.runIf(
                        BonusTextUtils.hasText(builder),
                        VirtualSeparatorAppender(item, mapper, 1),
                    )
                    item.append(mapper.formattedText("bonus.card.restriction.min_jalvedor_odd", odds))
                    if (!BonusTextUtils.hasText(builder)) {
                        builder.append(item)
                    } else {
                        mapper.hiddenCount++
                    }
                }
                val ticketType = bonus.ticketType
                if (ticketType != null) {
                    val item = SpannableStringBuilder()
                    ConditionUtils.runIf(
                        BonusTextUtils.hasText(builder),
                        VirtualSeparatorAppender(item, mapper, 2),
                    )
                    item.append(
                        mapper.localize(
                            if (ticketType == ApiBonusTicketType.SINGLE) "bonus.card.details.bet_on_single_bets"
                            else "bonus.card.restriction.bet_on_accumulator_bets",
                        ),
                    )
                    if (!BonusTextUtils.hasText(builder)) {
                        builder.append(item)
                    } else {
                        mapper.hiddenCount++
                    }
                }
                bonus.restrictions?.forEachIndexed { index, restriction ->
                    val item = SpannableStringBuilder()
                    ConditionUtils.runIf(
                        BonusTextUtils.hasText(builder),
                        VirtualSeparatorAppender(item, mapper, 3),
                    )
                    item.append(BonusTextUtils.restrictionText(restriction.label, resProvider, 2131166177))
                    if (index == 0) {
                        builder.append(item)
                    } else {
                        mapper.hiddenCount++
                    }
                }
                val trailingItem = SpannableStringBuilder()
                ConditionUtils.runIf(
                    BonusTextUtils.hasText(builder),
                    VirtualSeparatorAppender(trailingItem, mapper, 4),
                )
                // Here the default text is added with no completion check, so the trailing slot
                // always carries it.
                trailingItem.append(BonusTextUtils.defaultRestrictionText(localizationManager, resProvider))
                if (!BonusTextUtils.hasText(builder)) {
                    builder.append(trailingItem)
                } else {
                    mapper.hiddenCount++
                }
                // Worked example: with non-empty wager text, minimum event odds, a ticket type and
                // two restrictions give hiddenCount 4 (odds, ticket type, second restriction,
                // trailing slot), so the line shows the wager and first restriction and moreText
                // reads "+4 " plus the more_action text.
                val restrictionsText = SpannedString(builder)
                val moreText = mapper.hiddenCount
                    .takeIf { NumberUtils.isGreaterThanZero(it) }
                    ?.let { "+$it ${mapper.localize("bonus.card.more_action")}" }
                SingleLineRestrictionsUiState(restrictionsText, moreText, input.tableId)
            }
            8 -> {
                // Free-spins line: a positive amount won gives a styled label followed by the
                // amount and currency; otherwise the must-use-all-spins hint appears unless
                // isCompleted is true, so a completed bonus with nothing won gets empty text. This
                // branch does not touch hiddenCount and gives no more-text.
                val mapper = (owner as ActiveBonusesMapper).freeSpinsRestrictionsMapper
                val id = text as String
                val bonus = value as FreeSpinsBonus
                val config = formatter as UserFeatureBonusConfig
                val input = FreeSpinsBonusSingleLineRestrictionsMapperInputModel(bonus, config, id)
                val builder = SpannableStringBuilder()
                val amountWon = bonus.amountWon
                if (NumberUtils.isPositive(amountWon)) {
                    val amount = config.numberFormat.format(amountWon)
                    val amountWonBuilder = SpannableStringBuilder()
                    val label = mapper.localizationManager.format("bonus.card.amount_won")
                    val resProvider = mapper.resProvider
                    BonusTextUtils.appendStyled(amountWonBuilder, 2130970664, 2131166177, label, resProvider)
                    com.bumptech.glide.c_2.o(amountWonBuilder)
                    val typeface = resProvider.resolveTypeface(2130970467)
                    val textSize = resProvider.resolveDimension(2131166177)
                    val spans = arrayOf(
                        TypefaceMetricSpan(typeface, textSize),
                        ForegroundColorSpan(resProvider.resolveColor(2130970943)),
                    )
                    // start is taken before the append so the spans cover only the amount text: a
                    // label of length L followed by "25 EUR" gives spans from L to L + 6.
                    val start = amountWonBuilder.length
                    amountWonBuilder.append("$amount ${config.currency}")
                    for (span in spans) {
                        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the range
                        // take the span, while text added at its end stays outside it.
                        amountWonBuilder.setSpan(span, start, amountWonBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // The styled amount is copied into an immutable SpannedString before it joins
                    // the line.
                    builder.append(SpannedString(amountWonBuilder))
                } else if (bonus.isCompleted != true) {
                    builder.append(mapper.localize("bonus.card.restriction.must_use_all_spins"))
                }
                val restrictionsText = SpannedString(builder)
                SingleLineRestrictionsUiState(restrictionsText, null, input.tableId)
            }
            9 -> {
                // Free-bet line: the amount won when positive, otherwise the must-use-all-tickets
                // hint, with no completion check and no more-text.
                val mapper = (value as ActiveBonusesMapper).freeBetRestrictionsMapper
                val bonus = owner as FreeBetBonus
                val config = formatter as UserFeatureBonusConfig
                val id = text as String
                val input = FreeBetBonusSingleLineRestrictionsMapperInputModel(bonus, config, id)
                val builder = SpannableStringBuilder()
                val amountWon = bonus.amountWon
                if (NumberUtils.isPositive(amountWon)) {
                    val amount = config.numberFormat.format(amountWon)
                    builder.append(
                        BonusTextUtils.amountWonText(
                            mapper.localizationManager,
                            amount,
                            config.currency,
                            mapper.resProvider,
                        ),
                    )
                } else {
                    builder.append(mapper.localize("bonus.card.restriction.must_use_all_tickets"))
                }
                val restrictionsText = SpannedString(builder)
                SingleLineRestrictionsUiState(restrictionsText, null, id)
            }
            else -> {
                // Sport line: a positive amount won replaces every other part, leaving hiddenCount
                // at 0 and moreText null; otherwise the line is built from odds, ticket type and
                // restrictions.
                val mapper = (value as ActiveBonusesMapper).sportRestrictionsMapper
                val id = text as String
                val bonus = owner as SportBonus
                val config = formatter as UserFeatureBonusConfig
                val input = SportBonusSingleLineRestrictionsMapperInputModel(bonus, config, id)
                // Only the first restriction is shown on the line, the rest are counted as hidden.
                mapper.hiddenCount = 0
                val builder = SpannableStringBuilder()
                val amountWon = bonus.amountWon
                val isAmountWonPositive = NumberUtils.isPositive(amountWon)
                val localizationManager = mapper.localizationManager
                val resProvider = mapper.resProvider
                if (isAmountWonPositive) {
                    val amount = config.numberFormat.format(amountWon)
                    builder.append(
                        BonusTextUtils.amountWonText(localizationManager, amount, config.currency, resProvider),
                    )
                } else {
                    // Minimum event odds are appended with no separator and no count, so when
                    // present they take the visible slot, and each later part except the first
                    // restriction is counted.
                    val minEventOdds = bonus.minEventOdds
                    if (minEventOdds != null) {
                        builder.append(
                            BonusTextUtils.minEventOddsText(minEventOdds.toDouble(), resProvider, localizationManager),
                        )
                    }
                    val minJalvedorOdds = bonus.minJalvedorOdds
                    if (minJalvedorOdds != null) {
                        val odds = minJalvedorOdds.toDouble()
                        val item = SpannableStringBuilder()
                        ConditionUtils.runIf(
                            BonusTextUtils.hasText(builder),
                            SportBonusSeparatorAppender(item, mapper, 0),
                        )
                        item.append(mapper.formattedText("bonus.card.restriction.min_jalvedor_odd", odds))
                        if (!BonusTextUtils.hasText(builder)) {
                            builder.append(item)
                        } else {
                            mapper.hiddenCount++
                        }
                    }
                    val ticketType = bonus.ticketType
                    if (ticketType != null) {
                        val item = SpannableStringBuilder()
                        ConditionUtils.runIf(
                            BonusTextUtils.hasText(builder),
                            SportBonusSeparatorAppender(item, mapper, 1),
                        )
                        item.append(
                            mapper.localize(
                                if (ticketType == ApiBonusTicketType.SINGLE) "bonus.card.details.bet_on_single_bets"
                                else "bonus.card.restriction.bet_on_accumulator_bets",
                            ),
                        )
                        if (!BonusTextUtils.hasText(builder)) {
                            builder.append(item)
                        } else {
                            mapper.hiddenCount++
                        }
                    }
                    // Worked example: odds 1.8, ticket type SINGLE and restrictions A and B give
                    // the odds text, then A with a separator; the ticket type and B are hidden, so
                    // hiddenCount is 2 and moreText is "+2 " plus the more_action text.
                    bonus.restrictions?.forEachIndexed { index, restriction ->
                        val item = SpannableStringBuilder()
                        ConditionUtils.runIf(
                            BonusTextUtils.hasText(builder),
                            SportBonusSeparatorAppender(item, mapper, 2),
                        )
                        item.append(BonusTextUtils.restrictionText(restriction.label, resProvider, 2131166177))
                        if (index == 0) {
                            builder.append(item)
                        } else {
                            mapper.hiddenCount++
                        }
                    }
                }
                val restrictionsText = SpannedString(builder)
                val moreText = mapper.hiddenCount
                    .takeIf { NumberUtils.isGreaterThanZero(it) }
                    ?.let { "+$it ${mapper.localize("bonus.card.more_action")}" }
                SingleLineRestrictionsUiState(restrictionsText, moreText, input.id)
            }
        }
    }
}
