/*
 * Packs many small deferred jobs into one Function0 implementation: the integer kind picks a
 * branch, and the three captured values receiver, first and second are cast to whatever that
 * branch needs. Some branches only do something, such as opening a screen, binding a restriction
 * icon or clearing focus before a callback. Others build and return a value, such as styled bonus
 * text, account bonus rows, jackpot details, referral sheet states or a full bonus details state.
 * Nothing is kept between calls, and each invoke reads only the three fields. The default branch
 * itself creates an instance with kind 2 to append the spins-used row, which shows how instances
 * serve as no-argument actions handed to Conditionals.ifTrue.
 */
package app.navigation

import app.account.presentation.AccountMapper
import accountmodel.AccountBonusesUiState
import app.account.presentation.BonusOverviewItemsProvider as BonusOverviewRowProvider
import accountrow.AccountRowItemUiState
import app.bonus6.ActiveBonusesMapper
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.compose.ui.text.y_2
import animation.AnimationProgress
import app.ui.binding3.BonusRestrictionBinding
import app.bonus.card.BonusWonMapper as BonusDetailsBreakdownMapper
import app.bonus.card.BonusWonMapper
import bonuscard.CasinoBonusRowsBuilder
import app.bonus.card.BonusAmountRowsTask as FreeBetRowsBuilder
import app.bonus.card.BonusCardTextSupplier as FreeSpinsRowsBuilder
import app.bonus.card.BonusPromotionRowsTask as SportBonusRowsBuilder
import app.bonus.card.BonusDetailsRowsTask as VirtualsBonusRowsBuilder
import bonus.ActiveBonus
import bonus.BetNowBonus
import bonus.BingoBonusDetails
import bonus.Bonus
import bonus.BonusAmounts
import bonus.BonusWithOdds
import bonus.FreeSpinsBonus
import bonus.HoneyTokenBonus
import bonus.LoyaltyBonus
import bonus.ui.BonusAdditionalDetailsMapperInputModel
import bonus.ui.BonusAdditionalDetailsUiState
import bonus.ui.BonusClickListener
import bonus.ui.BonusDescriptionMapperInputModel
import bonus.ui.BonusDescriptionUiState
import bonus.ui.BonusDetailsBreakdownMapperInputModel
import bonus.ui.BonusDetailsBreakdownUiState
import bonus.ui.BonusDetailsMapperInputModel
import bonus.ui.BonusDetailsUiState
import bonus.ui.BonusHeadingUiState
import bonus.ui.BonusPromotionNameMapperInputModel
import bonus.ui.BonusPromotionNameUiState
import bonus.ui.BonusRestrictionsMapperInputModel
import bonus.ui.BonusClickListener as RestrictionClickListener
import bonus.ui.BonusRestrictionDelegate
import bonus.ui.RestrictionUiState
import app.casino.uistate.JackpotUiState
import app.sectionui.SectionItem
import app.casino.mapper.CasinoSectionsMapper
import clicks.ActionClickListener
import com.norrivia.casino.data.prisatiaV2.model.ApiJackpotPotState
import com.norrivia.casino.data.prisatiaV2.model.ApiPotState
import com.norrivia.casino.data.prisatiaV2.model.ApiPotType
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotState
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotType
import com.norrivia.common.view.input.NorriviaTextAmountInputView
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.model.CountryType
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.ScreenType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.Jackpot
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import com.norrivia.user.navigation.model.UserBonusScreenType
import collections.Conditions as Conditionals
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.UserFeatureBonusConfig
import app.exclusion.helper.ExclusionHelper
import exclusion.ExclusionLabelProvider
import app.di.CompactNumberFormatter as NumberExtensions
import extensions.StringExtensions
import feedback.ClickFeedback
import focus.FocusControllerImpl
import game.GameItem
import app.home.HomeSectionMapper
import app.navigation3.ActivityBackHandler
import jackpot.domain.JackpotDetails
import jackpotmodel.JackpotPotUiModel
import prisatia.HomePrisatiaSectionUiState
import app.sectionui.Prisatia
import app.sectionui.JackpotState
import prisatia.PrisatiaContent
import prisatia.PrisatiaUiState
import links.LinkItem
import app.money.transfer.MoneyTransferExpandableUiState
import app.money.transfer.MoneyTransferView as MoneyTransferViewHolder
import feature.money.transfer.MoneyTransferFormUiState
import feature.money.transfer.MoneyTransferViewHolder as MoneyTransferFormViewHolder
import app.ui.binding2.MoneyTransferBinding
import app.ui.binding2.MultiFieldBinding
import overview.BonusOverviewMapperInputModel
import app.promotion.bonus.PromotionBonusItemMapper
import com.norrivia.user.data.promotions.domain.model.Promotion
import app.promotion.bonus.params.BonusItemInput
import referral.ReferralCodeInput
import referral.ReferralCodeInputUiState
import referral.ReferralCodeValidatedUiState
import referral.ReferralRewardInput
import referral.ReferralRewardUiState
import referral.ReferralState
import referralconfig.ReferralConfig
import referralmapper.ReferralMapper
import section.SectionHeaderInput
import spans.CustomTypefaceSpan
import androidx.compose.runtime.State as StateValue
import textanimation.TextStyleInterpolation
import app.bonus.text.BonusTextUtils
import app.integration.DarkThemeChecker
import kotlinx.datetime.Instant as Timestamp
import viewext.ViewExtensions

/** Deferred actions and mappings; [kind] selects which one runs on [invoke]. */
class DeferredBuilder(
    @JvmField val receiver: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Every branch casts receiver, first and second to the types its kind expects, so a caller
     * that pairs a kind with the wrong values gets a cast exception at run time, not a compile
     * error. The value returned differs by kind. It is Unit for pure side effects, the Boolean
     * from ArrayList.add for kind 2, nullable strings for labels, and UI state objects elsewhere.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 19 have their own branches; any other value, negative ones included, falls
        // through to the last branch, which builds bonus details.
        return when (kind) {
            // Kinds 0 and 1 differ only in the navigator class that receiver is cast to; second is
            // passed on uncast as the fragment's second argument.
            0 -> (receiver as CasinoNavigator).createFragment(first as ScreenType, second)
            1 -> (receiver as WikiNavigator).createFragment(first as ScreenType, second)
            // Appends one spins-used row to the list held in receiver. The default branch builds
            // an instance of this kind for free spins bonuses, with the breakdown rows list as
            // receiver, the breakdown mapper as first and the bonus as second.
            2 -> {
                val mapper = first as BonusDetailsBreakdownMapper
                val label = mapper.formatString("bonus.card.details_spins_used")
                val resources = mapper.resProvider
                val labelText = BonusTextUtils.styleAsBoldText(label, resources)
                // If amountUsed holds a fraction, toInt drops it toward zero, so 3.7 spins used
                // shows as "3".
                val valueText = BonusTextUtils.styleAsTitle((second as FreeSpinsBonus).amountUsed.toInt().toString(), resources)
                // Because the add call is the last expression, the branch's value is the Boolean
                // that add returns; callers that run this only for its effect can ignore it.
                val row = BonusDetailsBreakdownUiState(labelText, valueText)
                (receiver as ArrayList<BonusDetailsBreakdownUiState>).add(row)
            }
            // Builds the "amount won" line as a SpannedString: a styled label, then the formatted
            // amount and currency, with a typeface span and a color span chosen by whether the
            // amount is positive.
            3 -> {
                val mapper = receiver as BonusWonMapper
                val bonus = first as Bonus
                // This when's value is used, so it must be exhaustive and lists every Bonus
                // subtype; HoneyTokenBonus counts as 0.0. A new subtype needs a branch here, in
                // kind 14 and in the default branch's description and breakdown whens.
                val amountWon = when (bonus) {
                    is BetNowBonus -> bonus.amountWon
                    is BonusWithOdds -> bonus.amountWon
                    is ActiveBonus -> bonus.amountWon
                    is FreeSpinsBonus -> bonus.amountWon
                    is BingoBonusDetails -> bonus.amountWon
                    is LoyaltyBonus -> bonus.amountWon
                    is HoneyTokenBonus -> 0.0
                }
                val builder = SpannableStringBuilder()
                val label = mapper.formatString("bonus.card.amount_won")
                val resources = mapper.resProvider
                with(BonusTextUtils) { builder.appendStyledText(2130970664, 2131166177, label, resources) }
                com.bumptech.glide.c_2.o(builder)
                val typefaceSpan = CustomTypefaceSpan(resources.getTypeface(2130970467), null)
                // The color is picked by the sign check before the amount is appended, so a zero
                // or negative amount, including the 0.0 of a HoneyTokenBonus, gets the second
                // color.
                val colorSpan = if (NumberExtensions.isPositive(amountWon)) {
                    ForegroundColorSpan(resources.getColor(2130970943))
                } else {
                    ForegroundColorSpan(resources.getColor(2130970941))
                }
                val spans = arrayOf<Any>(typefaceSpan, colorSpan)
                // start is read after the label and before the amount, so the spans cover only the
                // amount text. For example, if the builder holds 12 characters here and "5.00 EUR"
                // is appended, both spans run from 12 to 20 and the label keeps its own styling.
                val start = builder.length
                val config = second as UserFeatureBonusConfig
                // One format key receives the number already formatted by config.moneyFormat, plus
                // the config's currency, so their order and spacing come from the localized text.
                builder.append(
                    mapper.formatString(
                        "bonus_comms.common.amount_and_currency",
                        config.moneyFormat.format(amountWon),
                        config.currency,
                    ),
                )
                // Both spans share the same range and flags, so the typeface and the color always
                // cover the same characters.
                for (span in spans) {
                    builder.setSpan(span, start, builder.length, 17)
                }
                // The builder is copied into an immutable SpannedString, so later edits to builder
                // would not reach the caller.
                SpannedString(builder)
            }
            // Binds one restriction row into BonusRestrictionBinding and returns its icon view. It
            // sets the image, applies an optional tint as a color filter, makes the icon visible,
            // and then wires one click target.
            4 -> {
                val binding = receiver as BonusRestrictionBinding
                // icon is asserted non-null, so a binding without an icon view throws here before
                // anything is bound.
                val icon = binding.icon!!
                val state = first as RestrictionUiState
                androidx.camera.core.impl.utils.executor.g_2.y0(icon, state.image)
                val tint = state.tint
                // tint is nullable; with no tint, no color filter is set here and the icon keeps
                // whatever filter it already had.
                if (tint != null) {
                    icon.setColorFilter(ViewExtensions.tintFilter(icon, tint.toInt()))
                }
                ViewExtensions.show(icon)
                val listener = second as BonusRestrictionDelegate
                val action = state.action
                // An action takes priority over a screen: with an action only the icon is
                // clickable and clickArea is never read, so it may be absent from the binding in
                // that case.
                if (action != null) {
                    icon.setOnClickListener(ActionClickListener(listener, 4, action))
                } else {
                    // With no action but a screen, the wider clickArea gets press feedback and the
                    // listener, and clickArea is asserted non-null only on this path. With neither
                    // an action nor a screen, no listener is set here.
                    val screen = state.screen
                    if (screen != null) {
                        val clickArea = binding.clickArea!!
                        ClickFeedback(22).applyTo(clickArea)
                        clickArea.setOnClickListener(RestrictionClickListener(listener, screen, state, 1))
                    }
                }
                // The icon view is the branch's value.
                icon
            }
            // Wraps a prisatia section's content with a header from the home mapper's
            // sectionHeaderMapper; the header keeps the section's own id and type.
            5 -> {
                val mapper = receiver as HomeSectionMapper
                // The section header takes the localized prisatia hub title, not the section's own
                // title.
                val headerMapper = mapper.sectionHeaderMapper
                val prisatia = first as Prisatia
                val id = prisatia.section.id
                val title = mapper.localizedString("games.prisatia.hub.title")
                val type = prisatia.section.type
                val header = headerMapper.map(SectionHeaderInput(id, title, true, type))
                // second must be the PrisatiaContent already built for this section; this branch
                // only pairs it with the header.
                HomePrisatiaSectionUiState(header, second as PrisatiaContent)
            }
            // Formats a pot's countdown as hours, minutes and seconds, each padded to two digits,
            // so 1 h 5 min 9 s becomes "01:05:09". Hours of 100 or more print in full, as in
            // "120:00:00".
            6 -> {
                // The result is null when there is no jackpot state, when the pot has no id, or
                // when potCountdowns has no entry for that id.
                val state = first as JackpotState?
                val countdown = if (state != null) {
                    (second as JackpotPotUiModel).id?.let { state.potCountdowns[it] }
                } else {
                    null
                }
                if (countdown != null) {
                    "%02d:%02d:%02d".format(countdown.hours, countdown.minutes, countdown.seconds)
                } else {
                    null
                }
            }
            // Picks the exclusion button label by the enum's ordinal rather than by its name, so
            // reordering the ExclusionType entries changes which type gets which label.
            7 -> {
                val ordinal = (receiver as ExclusionType).ordinal
                val helper = first as ExclusionHelper
                when (ordinal) {
                    1 -> helper.localizationManager.format("label_responsible_game_self_exclude_button")
                    // For ordinal 3 the value comes from Conditionals.ifTrue with an
                    // ExclusionLabelProvider, and the condition is the negated
                    // isExclusionLabelHidden flag from the account config. Every ordinal other
                    // than 1 and 3 yields null.
                    3 -> Conditionals.ifTrue(
                        !(second as UserFeatureAccountConfig).isExclusionLabelHidden,
                        ExclusionLabelProvider(helper, 4),
                    )
                    else -> null
                }
            }
            // Gives the text for the selected time-out period: a concrete period is labelled by
            // helper.periodLabel, while NONE shows a "select period" prompt whose wording depends
            // on the exclusion type.
            8 -> {
                val period = receiver as TimeOutPeriodType
                val helper = second as ExclusionHelper
                if (period == TimeOutPeriodType.NONE) {
                    // first is cast as nullable, so a null exclusion type is allowed; it gets the
                    // time-out prompt, as does any type other than SELF_EXCLUSION_AS_TIME_OUT.
                    if (first as ExclusionType? == ExclusionType.SELF_EXCLUSION_AS_TIME_OUT) {
                        helper.localizationManager.format("label_responsible_game_self_exclude_period_select_period")
                    } else {
                        helper.localizationManager.format("label_responsible_game_timeout_period_select_period")
                    }
                } else {
                    helper.periodLabel(period)
                }
            }
            // Builds the account screen's bonus overview rows from the bonus amounts and the
            // account config; every row built here navigates to the BONUS_PAGER screen.
            9 -> {
                val overviewMapper = (receiver as AccountMapper).accountBonusesMapper
                val amounts = first as BonusAmounts
                val config = second as UserFeatureAccountConfig
                BonusOverviewMapperInputModel(amounts, config)
                // Rows come out in call order: hub, sport, free bet, then whatever the three
                // providers add. The providers receive this, the list under construction, which is
                // how they can add rows to it.
                val rows = buildList {
                    val screenType = UserBonusScreenType.BONUS_PAGER
                    // The promotion hub row is always first and is the only row built here with an
                    // arrow; it shows no amount.
                    add(
                        AccountRowItemUiState(
                            2131231448,
                            overviewMapper.getText("bonus_comms.promotion_hub_title"),
                            showArrow = true,
                            navigationScreenType = screenType,
                        ),
                    )
                    // When isNapoleon is true for the country, the list holds only the hub row.
                    if (!config.country.isNapoleon()) {
                        val sportAmount = amounts.sportAmount
                        // A sport row appears only for a positive amount, and orZero gives the
                        // value that is passed to formatBalance; the free bet row below follows
                        // the same rule.
                        if (NumberExtensions.isPositive(sportAmount)) {
                            val amount = NumberExtensions.orZero(sportAmount)
                            add(
                                AccountRowItemUiState(
                                    2131232236,
                                    overviewMapper.getText("bonus.overview.sport"),
                                    actionLabel = overviewMapper.formatBalance(false, amount, config),
                                    showArrow = false,
                                    navigationScreenType = screenType,
                                ),
                            )
                        }
                        val freeBetAmount = amounts.freeBetAmount
                        if (NumberExtensions.isPositive(freeBetAmount)) {
                            val amount = NumberExtensions.orZero(freeBetAmount)
                            add(
                                AccountRowItemUiState(
                                    2131231441,
                                    overviewMapper.getText("bonus.overview.free-bet"),
                                    actionLabel = overviewMapper.formatBalance(false, amount, config),
                                    showArrow = false,
                                    navigationScreenType = screenType,
                                ),
                            )
                        }
                        val country = config.country
                        // Each ifTrue call pairs a country rule with a provider. For POLAND with
                        // positive casino and virtual amounts, the first call gets false, the
                        // casino call with last argument 1 gets true because POLAND is not SERBIA,
                        // and the virtual call with last argument 2 gets true. For SERBIA only the
                        // first call gets true.
                        Conditionals.ifTrue(
                            country != CountryType.POLAND,
                            BonusOverviewRowProvider(amounts, this, overviewMapper, config),
                        )
                        Conditionals.ifTrue(
                            country != CountryType.SERBIA && NumberExtensions.isPositive(amounts.casinoAmount),
                            BonusOverviewRowProvider(this, overviewMapper, amounts, config, 1),
                        )
                        Conditionals.ifTrue(
                            country == CountryType.POLAND && NumberExtensions.isPositive(amounts.virtualAmount),
                            BonusOverviewRowProvider(this, overviewMapper, amounts, config, 2),
                        )
                    }
                }
                // The state wraps the read-only list returned by buildList.
                AccountBonusesUiState(rows)
            }
            // Turns a domain Jackpot and the API pot states into JackpotDetails by converting each
            // pot that has an id into a UI model.
            10 -> {
                val jackpot = first as Jackpot
                val pots = jackpot.pots
                // A null state list is treated as empty, so every pot with an id still appears,
                // with null state, times and type.
                val potStates = second as List<ApiPotState>? ?: emptyList()
                // A pot's state is the first ApiPotState with an equal potId, so with duplicates
                // the later ones are ignored; the linear search runs once per pot.
                val items = pots.mapNotNull { pot ->
                    val potState = potStates.firstOrNull { it.potId == pot.id }
                    // mapNotNull drops pots without an id, so the item list can be shorter than
                    // pots, but its order follows pots.
                    val id = pot.id
                    if (id != null) {
                        // API enums map one to one onto domain enums. Both whens are exhaustive,
                        // so a new API constant will not compile until it is mapped here.
                        val state = potState?.state?.let {
                            when (it) {
                                ApiJackpotPotState.SCHEDULED -> JackpotPotState.SCHEDULED
                                ApiJackpotPotState.ACTIVE -> JackpotPotState.ACTIVE
                                ApiJackpotPotState.HEATING -> JackpotPotState.HEATING
                                ApiJackpotPotState.WON -> JackpotPotState.WON
                            }
                        }
                        // Both state times are rebuilt from the epoch milliseconds in time, and a
                        // missing time stays null.
                        val startedAt = potState?.state_started_at?.let { Timestamp.fromEpochMilliseconds(it.time) }
                        val willChangeAt = potState?.state_will_change_at?.let { Timestamp.fromEpochMilliseconds(it.time) }
                        val potType = potState?.type?.let {
                            when (it) {
                                ApiPotType.NORMAL_PROGRESSIVE -> JackpotPotType.NORMAL_PROGRESSIVE
                                ApiPotType.TIMED_PROGRESSIVE -> JackpotPotType.TIMED_PROGRESSIVE
                                ApiPotType.NORMAL_FIXED -> JackpotPotType.NORMAL_FIXED
                            }
                        }
                        // A missing label or type falls back to an empty string, while currentWin
                        // is passed on as it is and may be null.
                        JackpotPotUiModel(
                            id,
                            pot.label ?: "",
                            pot.type ?: "",
                            potState?.currentWin,
                            state,
                            startedAt,
                            willChangeAt,
                            potType,
                        )
                    } else {
                        null
                    }
                }
                val logoImageUrl = jackpot.logoImageUrl
                // A missing totalGamesCount becomes 0, and the other jackpot fields are copied
                // across unchanged.
                JackpotDetails(
                    jackpot.id,
                    jackpot.sectionId,
                    jackpot.sectionTitle,
                    logoImageUrl,
                    jackpot.provider,
                    jackpot.rulesUrl,
                    jackpot.games,
                    items,
                    jackpot.totalGamesCount ?: 0,
                )
            }
            // Works like kind 5 but for the casino screen: the header uses the section's own title
            // rather than a localized one, and the content is the PrisatiaUiState held in second.
            11 -> {
                val headerMapper = (receiver as CasinoSectionsMapper).sectionHeaderMapper
                val item = first as Prisatia
                val section = item.section
                // The header flag is always true here, the same as in the home prisatia section.
                val header = headerMapper.map(SectionHeaderInput(section.id, section.title, true, section.type))
                JackpotUiState(header, second as PrisatiaUiState)
            }
            // Clears focus from the amount field first, so the edit text is no longer focused when
            // the listener receives the chosen preset amount.
            12 -> {
                (receiver as MoneyTransferBinding).moneyTransferInputView.inputEditText.clearFocus()
                (first as MoneyTransferViewHolder).listener.onAmountSelected((second as MoneyTransferExpandableUiState).amount)
                Unit
            }
            // Same sequence as kind 12 for the multi-field form; amountInput is cast to
            // NorriviaTextAmountInputView, so any other view type there throws.
            13 -> {
                ((receiver as MultiFieldBinding).amountInput as NorriviaTextAmountInputView).inputEditText.clearFocus()
                (first as MoneyTransferFormViewHolder).listener.onAmountSelected((second as MoneyTransferFormUiState).amount)
                Unit
            }
            // Builds the reward text shown on a promotion card from its bonus, or returns null
            // when the promotion has no bonus.
            14 -> {
                val promotion = receiver as Promotion
                val bonus = promotion.bonus
                if (bonus != null) {
                    val config = (second as BonusItemInput).config
                    // For each subtype, isPromoBonus picks between a "dynamic" key and a plain
                    // key, and the values that key expects are then filled in.
                    val mapper = first as PromotionBonusItemMapper
                    when (bonus) {
                        is BetNowBonus -> if (PromotionBonusItemMapper.isPromoBonus(promotion)) {
                            // Money bonuses format bonusAmount with the config's moneyFormat and
                            // pass the currency as a separate argument; the sport and casino
                            // branches below do the same with their own keys.
                            mapper.formatSpannable(
                                "promotion.card.reward.dynamic.free_bet_bonus",
                                config.moneyFormat.format(PromotionBonusItemMapper.bonusAmount(bonus)),
                                config.currency,
                            )
                        } else {
                            mapper.formatSpannable(
                                "promotion.card.reward.free_bet_bonus",
                                config.moneyFormat.format(PromotionBonusItemMapper.bonusAmount(bonus)),
                                config.currency,
                            )
                        }
                        is BonusWithOdds -> if (PromotionBonusItemMapper.isPromoBonus(promotion)) {
                            mapper.formatSpannable(
                                "promotion.card.reward.dynamic.sport_bonus",
                                config.moneyFormat.format(PromotionBonusItemMapper.bonusAmount(bonus)),
                                config.currency,
                            )
                        } else {
                            mapper.formatSpannable(
                                "promotion.card.reward.sport_bonus",
                                config.moneyFormat.format(PromotionBonusItemMapper.bonusAmount(bonus)),
                                config.currency,
                            )
                        }
                        is ActiveBonus -> if (PromotionBonusItemMapper.isPromoBonus(promotion)) {
                            mapper.formatSpannable(
                                "promotion.card.reward.dynamic.casino_bonus",
                                config.moneyFormat.format(PromotionBonusItemMapper.bonusAmount(bonus)),
                                config.currency,
                            )
                        } else {
                            mapper.formatSpannable(
                                "promotion.card.reward.casino_bonus",
                                config.moneyFormat.format(PromotionBonusItemMapper.bonusAmount(bonus)),
                                config.currency,
                            )
                        }
                        is FreeSpinsBonus -> if (PromotionBonusItemMapper.isPromoBonus(promotion)) {
                            // Free spins keys receive the bonus id as their argument, not an
                            // amount.
                            mapper.formatSpannable("promotion.card.reward.dynamic.free_spins_bonus", bonus.bonusId)
                        } else {
                            mapper.formatSpannable("promotion.card.reward.free_spins_bonus", bonus.bonusId)
                        }
                        is BingoBonusDetails -> if (PromotionBonusItemMapper.isPromoBonus(promotion)) {
                            // Bingo keys receive bonusAmount converted with toInt, so a fractional
                            // value is cut, and 2.9 becomes 2.
                            mapper.formatSpannable(
                                "promotion.card.reward.dynamic.bingo_bonus",
                                PromotionBonusItemMapper.bonusAmount(bonus).toInt(),
                            )
                        } else {
                            mapper.formatSpannable(
                                "promotion.card.reward.bingo_bonus",
                                PromotionBonusItemMapper.bonusAmount(bonus).toInt(),
                            )
                        }
                        is LoyaltyBonus -> ""
                        is HoneyTokenBonus -> mapper.getText("promotion.card.honey_title")
                    }
                } else {
                    // Null only when the bonus is missing; a LoyaltyBonus gives an empty string
                    // instead.
                    null
                }
            }
            // Clears focus through the controller before handing the game's id to the String
            // callback held in first.
            15 -> {
                (receiver as FocusControllerImpl).clearFocus(true, true)
                val id = (second as GameItem).id
                (first as (String) -> Unit).invoke(id)
                Unit
            }
            // Blends the two text styles held in State objects by the animation's current
            // progress, converted to Float. Both states are read on every call, so each invoke
            // uses their latest values.
            16 -> TextStyleInterpolation.interpolate(
                (first as StateValue<*>).value as y_2,
                (second as StateValue<*>).value as y_2,
                ((receiver as AnimationProgress).current() as Number).toFloat(),
            )
            // Chooses the referral sheet. A pending reward comes first, then the code entry or
            // code validated state; with neither state present the result is null.
            17 -> {
                val referralState = first as ReferralState
                val reward = referralState.rewardState
                val config = second as ReferralConfig
                val texts = config.texts
                val mapper = receiver as ReferralMapper
                // The reward icon starts as the non-dark default and is swapped for the other id
                // only when the reward mapper reports a dark theme.
                var iconRes = 2131231578
                // A reward that is dismissed or claimed no longer counts, so the code state is
                // used instead, or null if there is none.
                if (reward != null && !reward.isDismissed && !reward.isClaimed) {
                    val coins = texts.coinsAmount
                    val friendName = reward.friendName
                    ReferralRewardInput(coins, friendName)
                    val rewardMapper = mapper.rewardMapper
                    if ((rewardMapper.themeChecker as DarkThemeChecker).isDarkTheme()) {
                        iconRes = 2131231577
                    }
                    // With a friend name, the message fills that name into the thanks-friend text;
                    // without one, a generic thank-you key is looked up with no argument.
                    val messageKey = if (friendName != null) {
                        "account.raf.thanks_friend"
                    } else {
                        "account.raf.thank_you_for_completing"
                    }
                    // The title fills coinsAmount from the config texts into the coins-added text.
                    val title = rewardMapper.formattedText("account.raf.coins_added", coins).toString()
                    val message = if (friendName != null) {
                        rewardMapper.formattedText(messageKey, friendName).toString()
                    } else {
                        rewardMapper.localizedString(messageKey)
                    }
                    // Button labels are upper-cased with uppercase(), which uses the root locale
                    // rather than the device locale.
                    val button = rewardMapper.localizedString("account.raf.continue").uppercase()
                    ReferralRewardUiState(iconRes, title, message, button)
                } else {
                    val codeState = referralState.codeState
                    if (codeState != null) {
                        // stepsText is used only in the validated message.
                        val steps = texts.stepsText
                        val isValidated = codeState.isValidated
                        // A code is offered when the config already has one. This flag only
                        // changes the title of the validated screen.
                        val showGetCode = config.hasReferralCode
                        ReferralCodeInput(steps, codeState, showGetCode)
                        val codeMapper = mapper.codeMapper
                        // Uses the same two icon ids as the reward sheet, chosen by the code
                        // mapper's own theme check.
                        val codeIconRes = if ((codeMapper.themeChecker as DarkThemeChecker).isDarkTheme()) {
                            2131231577
                        } else {
                            2131231578
                        }
                        // A validated code gets a confirmation sheet; otherwise the paste-code
                        // form is built.
                        if (isValidated) {
                            val title = codeMapper.localizedString(
                                if (showGetCode) "account.raf.get_referral_code" else "account.raf.code_validated",
                            )
                            val message = codeMapper.formattedText("account.raf.steps_instruction", steps).toString()
                            val button = codeMapper.localizedString("account.raf.ok_done").uppercase()
                            ReferralCodeValidatedUiState(codeIconRes, title, message, button)
                        } else {
                            val title = codeMapper.localizedString("account.raf.paste_code")
                            val info = codeMapper.localizedString("account.raf.paste_code_info")
                            val placeholder = codeMapper.localizedString("account.raf.paste_code_placeholder")
                            val invalidMessage = codeMapper.localizedString("account.raf.code_invalid")
                            val button = codeMapper.localizedString("account.raf.verify_code").uppercase()
                            // isInvalid and isLoading come straight from codeState, so the form
                            // mirrors the current validation attempt.
                            ReferralCodeInputUiState(
                                codeIconRes,
                                title,
                                info,
                                codeState.isInvalid,
                                placeholder,
                                invalidMessage,
                                button,
                                codeState.isLoading,
                            )
                        }
                    } else {
                        null
                    }
                }
            }
            // Opens the browser screen; in this kind first is the URL and second the title, and
            // both may be null.
            18 -> {
                val screenType = CoreUiScreenType.BROWSER
                val title = second as String?
                val url = first as String?
                val data = BrowserFragmentArgsData(url, title)
                com.bumptech.glide.d_2.a0(receiver as ActivityBackHandler, screenType, data, 4)
                Unit
            }
            // Works like kind 18, but the URL comes from a LinkItem, so first must be non-null.
            19 -> {
                val screenType = CoreUiScreenType.BROWSER
                val url = (first as LinkItem).url
                val title = second as String?
                val data = BrowserFragmentArgsData(url, title)
                com.bumptech.glide.d_2.a0(receiver as ActivityBackHandler, screenType, data, 4)
                Unit
            }
            else -> {
                // Builds the full details state for a bonus: a "how to use" heading with the
                // restrictions, a details heading, and an additional-details block made of the
                // description, breakdown rows and an optional promotion name.
                val detailsMapper = (receiver as ActiveBonusesMapper).bonusDetailsMapper
                val bonus = first as Bonus
                val config = second as UserFeatureBonusConfig
                BonusDetailsMapperInputModel(bonus, config)
                // Both headings are looked up and then title-cased by toTitle.
                val heading = BonusHeadingUiState(
                    StringExtensions.toTitle(detailsMapper.formatString("bonus.common.how_to_use")),
                )
                val restrictions = detailsMapper.bonusRestrictionsMapper.mapRestrictions(BonusRestrictionsMapperInputModel(bonus, config, false))
                val detailsHeading = BonusHeadingUiState(
                    StringExtensions.toTitle(detailsMapper.formatString("bonus.card.bonus_details_title")),
                )
                BonusAdditionalDetailsMapperInputModel(bonus, config)
                val additionalMapper = detailsMapper.bonusAdditionalDetailsMapper
                BonusDescriptionMapperInputModel(bonus, config)
                val descriptionMapper = additionalMapper.bonusDescriptionMapper
                // A missing bonus description becomes an empty string.
                val description = bonus.bonusDescription ?: ""
                // The description key depends on the subtype. For ActiveBonus the
                // liveDealerEnabled config flag swaps the wagering key for the live-dealer one,
                // and HoneyTokenBonus uses an empty key.
                val descriptionKey = when (bonus) {
                    is BetNowBonus -> "bonus.active_card.description_free_bet"
                    is BonusWithOdds -> "bonus.active_card.description_wagering_sport"
                    is ActiveBonus -> if (config.liveDealerEnabled) {
                        "bonus.active_card.description_live_dealer"
                    } else {
                        "bonus.active_card.description_wagering_casino"
                    }
                    is FreeSpinsBonus -> "bonus.active_card.description_free_spins"
                    is BingoBonusDetails -> "bonus.active_card.description_bingo"
                    is LoyaltyBonus -> "bonus.active_card.description_virtuals"
                    is HoneyTokenBonus -> ""
                }
                val descriptionUiState = BonusDescriptionUiState(descriptionMapper.getText(descriptionKey), description)
                BonusDetailsBreakdownMapperInputModel(bonus, config)
                val breakdownMapper = additionalMapper.bonusDetailsBreakdownMapper
                // Each subtype branch fills its own local list and then copies it in with addAll,
                // so row order is the order of the calls inside that branch.
                val breakdownRows = ArrayList<BonusDetailsBreakdownUiState>()
                val amountStyle = breakdownMapper.amountStyle
                val resources = breakdownMapper.resProvider
                when (bonus) {
                    is BetNowBonus -> {
                        val rows = ArrayList<BonusDetailsBreakdownUiState>()
                        val amount = bonus.amount
                        // The available amount row is added only for a positive amount.
                        if (NumberExtensions.isPositive(amount)) {
                            val label = BonusTextUtils.styleAsBoldText(
                                breakdownMapper.formatString("bonus.card.details_amount_available"),
                                resources,
                            )
                            val formatted = config.moneyFormat.format(amount)
                            val value = BonusTextUtils.styleAmount(amountStyle, formatted, config.currency, resources)
                            rows.add(BonusDetailsBreakdownUiState(label, value))
                        }
                        val rolloverAmount = bonus.rolloverAmount
                        // Both free-bet builders depend on the same rollover check; they differ
                        // only in constructor argument order, which selects different
                        // constructors.
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(rolloverAmount),
                            FreeBetRowsBuilder(rows, breakdownMapper, config, bonus),
                        )
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(rolloverAmount),
                            FreeBetRowsBuilder(bonus, rows, breakdownMapper, config),
                        )
                        breakdownRows.addAll(rows)
                    }
                    is BonusWithOdds -> {
                        val rows = ArrayList<BonusDetailsBreakdownUiState>()
                        val wageringTarget = bonus.wageringTarget
                        // The wagering builders with last argument 0 and 2 depend on a positive
                        // target, and the one with 1 depends on positive progress; they are passed
                        // in that order.
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(wageringTarget),
                            SportBonusRowsBuilder(rows, breakdownMapper, config, bonus, 0),
                        )
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(bonus.wageringProgress),
                            SportBonusRowsBuilder(rows, breakdownMapper, config, bonus, 1),
                        )
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(wageringTarget),
                            SportBonusRowsBuilder(rows, breakdownMapper, config, bonus, 2),
                        )
                        val potentialWin = bonus.potentialWin
                        // A potential win row is always added. A positive value gets bold,
                        // highlighted styling, while zero or a negative value uses secondary
                        // styling, so 0 appears as a muted zero amount rather than being hidden.
                        if (NumberExtensions.isPositive(potentialWin)) {
                            val label = BonusTextUtils.styleAsBoldText(
                                breakdownMapper.formatString("bonus.card.details_potential_win"),
                                resources,
                            )
                            val formatted = config.moneyFormat.format(potentialWin)
                            val value = BonusTextUtils.styleHighlightedAmount(amountStyle, formatted, config.currency, resources)
                            rows.add(BonusDetailsBreakdownUiState(label, value))
                        } else {
                            val label = BonusTextUtils.styleAsSecondaryText(
                                breakdownMapper.formatString("bonus.card.details_potential_win"),
                                resources,
                            )
                            val formatted = config.moneyFormat.format(potentialWin)
                            val value = BonusTextUtils.styleSecondaryAmount(amountStyle, formatted, config.currency, resources)
                            rows.add(BonusDetailsBreakdownUiState(label, value))
                        }
                        breakdownRows.addAll(rows)
                    }
                    is ActiveBonus -> {
                        val rows = ArrayList<BonusDetailsBreakdownUiState>()
                        // Casino rows split on isWagering: a wagering bonus gets target and
                        // progress rows, a non-wagering one gets its available amount, and both
                        // then get the builder with last argument 2 when the target is positive.
                        val isWagering = bonus.isWagering
                        val wageringTarget = bonus.wageringTarget
                        val amount = bonus.amount
                        if (isWagering) {
                            Conditionals.ifTrue(
                                NumberExtensions.isPositive(wageringTarget),
                                CasinoBonusRowsBuilder(rows, breakdownMapper, config, bonus, 0),
                            )
                            Conditionals.ifTrue(
                                NumberExtensions.isPositive(bonus.wageringProgress),
                                CasinoBonusRowsBuilder(rows, breakdownMapper, config, bonus, 1),
                            )
                        } else {
                            val label = BonusTextUtils.styleAsBoldText(
                                breakdownMapper.formatString("bonus.card.details_amount_available"),
                                resources,
                            )
                            val formatted = config.moneyFormat.format(amount)
                            val value = BonusTextUtils.styleAmount(amountStyle, formatted, config.currency, resources)
                            rows.add(BonusDetailsBreakdownUiState(label, value))
                        }
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(wageringTarget),
                            CasinoBonusRowsBuilder(rows, breakdownMapper, config, bonus, 2),
                        )
                        if (isWagering) {
                            // While wagering, the potential win row shows amount rather than a
                            // separate potential win value, highlighted when positive and
                            // secondary otherwise.
                            if (NumberExtensions.isPositive(amount)) {
                                val label = BonusTextUtils.styleAsBoldText(
                                    breakdownMapper.formatString("bonus.card.details_potential_win"),
                                    resources,
                                )
                                val formatted = config.moneyFormat.format(amount)
                                val value = BonusTextUtils.styleHighlightedAmount(amountStyle, formatted, config.currency, resources)
                                rows.add(BonusDetailsBreakdownUiState(label, value))
                            } else {
                                val label = BonusTextUtils.styleAsSecondaryText(
                                    breakdownMapper.formatString("bonus.card.details_potential_win"),
                                    resources,
                                )
                                val formatted = config.moneyFormat.format(amount)
                                val value = BonusTextUtils.styleSecondaryAmount(amountStyle, formatted, config.currency, resources)
                                rows.add(BonusDetailsBreakdownUiState(label, value))
                            }
                        } else {
                            // A non-wagering bonus gets the four-argument builder here instead,
                            // again only with a positive target.
                            Conditionals.ifTrue(
                                NumberExtensions.isPositive(wageringTarget),
                                CasinoBonusRowsBuilder(bonus, rows, breakdownMapper, config),
                            )
                        }
                        breakdownRows.addAll(rows)
                    }
                    is FreeSpinsBonus -> {
                        val rows = ArrayList<BonusDetailsBreakdownUiState>()
                        // The spins-awarded row is always added, and a null spinsAwarded shows an
                        // empty value.
                        val label = BonusTextUtils.styleAsBoldText(
                            breakdownMapper.formatString("bonus.card.details_spins_awarded"),
                            resources,
                        )
                        val spinsAwarded = bonus.spinsAwarded
                        val value = BonusTextUtils.styleAsTitle(spinsAwarded?.toInt()?.toString() ?: "", resources)
                        rows.add(BonusDetailsBreakdownUiState(label, value))
                        val amountUsed = bonus.amountUsed
                        // The spins-used row comes from this class with kind 2 and rows as
                        // receiver, so it targets the same local list as the FreeSpinsRowsBuilder
                        // call after it.
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(amountUsed),
                            DeferredBuilder(rows, breakdownMapper, bonus, 2),
                        )
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(amountUsed),
                            FreeSpinsRowsBuilder(bonus, rows, breakdownMapper, config, 0),
                        )
                        breakdownRows.addAll(rows)
                    }
                    is BingoBonusDetails -> {
                        val rows = ArrayList<BonusDetailsBreakdownUiState>()
                        val label = BonusTextUtils.styleAsBoldText(
                            breakdownMapper.formatString("bonus.card.details_bingo_tickets_awarded"),
                            resources,
                        )
                        // The number of tickets awarded is always shown, cut to a whole number by
                        // toInt.
                        val value = BonusTextUtils.styleAsTitle(bonus.ticketsAwarded.toInt().toString(), resources)
                        rows.add(BonusDetailsBreakdownUiState(label, value))
                        breakdownRows.addAll(rows)
                    }
                    is LoyaltyBonus -> {
                        val rows = ArrayList<BonusDetailsBreakdownUiState>()
                        val wageringTarget = bonus.wageringTarget
                        // Loyalty rows follow the sport layout: the target, progress and target
                        // builders, then a potential win row styled by its sign.
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(wageringTarget),
                            VirtualsBonusRowsBuilder(rows, breakdownMapper, config, bonus, 0),
                        )
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(bonus.wageringProgress),
                            VirtualsBonusRowsBuilder(rows, breakdownMapper, config, bonus, 1),
                        )
                        Conditionals.ifTrue(
                            NumberExtensions.isPositive(wageringTarget),
                            VirtualsBonusRowsBuilder(rows, breakdownMapper, config, bonus, 2),
                        )
                        val potentialWin = bonus.potentialWin
                        if (NumberExtensions.isPositive(potentialWin)) {
                            val label = BonusTextUtils.styleAsBoldText(
                                breakdownMapper.formatString("bonus.card.details_potential_win"),
                                resources,
                            )
                            val formatted = config.moneyFormat.format(potentialWin)
                            val value = BonusTextUtils.styleHighlightedAmount(amountStyle, formatted, config.currency, resources)
                            rows.add(BonusDetailsBreakdownUiState(label, value))
                        } else {
                            val label = BonusTextUtils.styleAsSecondaryText(
                                breakdownMapper.formatString("bonus.card.details_potential_win"),
                                resources,
                            )
                            val formatted = config.moneyFormat.format(potentialWin)
                            val value = BonusTextUtils.styleSecondaryAmount(amountStyle, formatted, config.currency, resources)
                            rows.add(BonusDetailsBreakdownUiState(label, value))
                        }
                        breakdownRows.addAll(rows)
                    }
                    is HoneyTokenBonus -> Unit
                }
                // The promotion name block exists only when promotionFriendlyName is set, and that
                // name fills the promotion_name text.
                val promotionName = bonus.promotionFriendlyName
                val promotionNameUiState = if (promotionName != null) {
                    BonusPromotionNameMapperInputModel(promotionName)
                    val promotionNameMapper = additionalMapper.bonusPromotionNameMapper
                    BonusPromotionNameUiState(label = promotionNameMapper.formatSpannable("bonus.card.promotion_name", promotionName))
                } else {
                    null
                }
                // The breakdown list can be empty, and it always is for a HoneyTokenBonus.
                val additionalDetails = BonusAdditionalDetailsUiState(descriptionUiState, breakdownRows, promotionNameUiState)
                BonusDetailsUiState(heading, restrictions, detailsHeading, additionalDetails)
            }
        }
    }
}
