/*
 * Builds the Koin module that tells the container how to create the bonus, promotion, reward and
 * inbox screen objects and what they are built from. Repositories, stores, holders, the policy,
 * the event logger and the notifications manager use singleOf, so one instance is kept and every
 * consumer of that type shares its state. Use cases, mappers, formatters and item classes use
 * factoryOf, so each request builds a fresh object whose constructor arguments Koin resolves by
 * type from the same container. Resolution is lazy, so declaration order here does not matter, but
 * every constructor parameter type must be declared in a loaded module.
 */
package app.di6

import app.analytics.user.WelmeRixEventLogger
import app.bonus.card.BonusAmountFormatter
import app.bonus.card.BonusBadgeMapper
import app.bonus.card.BonusButtonMapper
import app.bonus.card.BonusCardItemMapper
import app.bonus.card.BonusCardStateMapper
import app.bonus.card.BonusCountdownFormatter
import app.bonus.card.BonusDescriptionMapper
import app.bonus.card.BonusDetailItem
import app.bonus.card.BonusDetailsMapper
import app.bonus.card.BonusEventRestrictionFormatter
import app.bonus.card.BonusExpiryFormatter
import app.bonus.card.BonusFooterItem
import app.bonus.card.BonusHeaderItem
import app.bonus.card.BonusIconMapper
import app.bonus.card.BonusListItemMapper
import app.bonus.card.BonusMarketFormatter
import app.bonus.card.BonusMinOddsRestrictionFormatter
import app.bonus.card.BonusOddsFormatter
import app.bonus.card.BonusPaymentRestrictionFormatter
import app.bonus.card.BonusProgressBarMapper
import app.bonus.card.BonusProgressFormatter
import app.bonus.card.BonusRestrictionsMapper
import app.bonus.card.BonusSportsRestrictionFormatter
import app.bonus.card.BonusStakeFormatter
import app.bonus.card.BonusStateResourceMapper
import app.bonus.card.BonusStatusFormatter
import app.bonus.card.BonusSummaryItem
import app.bonus.card.BonusTitleFormatter
import app.bonus.card.BonusValidityFormatter
import app.bonus.card.BonusWageringFormatter
import app.bonus.card.LabelOnlyFormatter
import app.bonus.card.LabelResourceFormatter
import app.bonus.card.LocalizationLabelMapper
import app.bonus.card.LocalizedResourceHolder
import app.bonus.card.ResourceFormatter
import app.bonus.card.StateResourceFormatter
import app.bonus.card.TermsRestrictionFormatter
import feature.bonus.active.ActiveBonusesFragment
import app.bonuses.data.BonusesRepositoryImpl
import app.bonuses.domain.BonusesRepository
import app.bonuses.fetch.GetBonusesUseCase
import app.bonuses.fetch.GetBonusesUseCaseImpl
import bonus.history.HistoryBonusesFragment
import app.bonuses.history.ui.HistoryBonusCardMapper
import app.bonuses.history.ui.HistoryBonusDateFormatter
import app.bonuses.history.ui.HistoryBonusDetailsMapper
import app.bonuses.history.ui.HistoryBonusStatusMapper
import app.bonus.HistoryBonusesUiMapper
import app.bonuses.list.BonusesFragment
import app.bonus.BonusCardMapper
import app.bonuses.mapper.BonusCardResourcesProvider
import app.bonuses.mapper.BonusCardTermsMapper
import app.bonuses.optin.OptInBonusUseCase
import app.bonuses.optin.OptInBonusUseCaseImpl
import app.bonuses.store.ActiveBonusesStore
import app.bonuses.store.AvailableBonusesStore
import app.bonuses.store.BonusCountStore
import app.bonuses.store.GalveTraStore
import app.bonuses.ui.BonusesUiMapper
import app.notifications.bonus.BonusNotificationsManager
import promo.rewards.PromoRewardsFragment
import app.bonus.napoleon.TalvoDorResourcesMapper
import app.bonus.napoleon.PromoRewardsUiMapper
import app.promotions.active.ActivePromotionsFragment
import app.promotion.active.ActivePromotionFooterMapper
import app.promotion.active.ActivePromotionHeaderMapper
import app.promotions.active.mapper.ActivePromotionItemMapper
import app.promotion.active.ActivePromotionsUiMapper
import app.promotion.active.ConditionLabelFormatter
import app.promotion.active.QualificationProgressFormatter
import app.promotion.active.ResourceProgressHolder
import app.promotions.activestate.ActivePromotionsStore
import app.promotions.available.AvailablePromotionsFragment
import app.promotion.bonus.PromotionBonusIconMapper
import app.promotion.bonus.PromotionBonusItemMapper
import app.promotions.available.bonus.PromotionBonusesMapper
import app.promotion.bonus.PromotionCardsMapper
import app.promotions.available.mapper.AvailablePromotionCardMapper
import promotion.card.AvailablePromotionFooterMapper
import promotion.card.AvailablePromotionHeaderMapper
import promotion.card.AvailablePromotionMapper
import app.promotions.available.mapper.AvailablePromotionProgressMapper
import app.promotions.available.mapper.AvailablePromotionRestrictionsMapper
import promotion.card.AvailablePromotionSingleLineRestrictionsMapper
import promotion.card.AvailablePromotionsMapper
import promotion.card.AvailablePromotionsStateMapper
import promotion.card.BonusSectionMapper
import promotion.card.BonusUsagesMapper
import promotion.card.PromotionBonusIconProvider
import promotion.card.PromotionResourceProvider
import promotion.card.WelcomeOfferDetailsUiMapper
import promotion.card.WelcomeOfferFooterUiMapper
import promotion.card.WelcomeOfferHeaderUiMapper
import promotion.card.WelcomeOfferLabelUiMapper
import promotion.card.WelcomeOfferUiMapper
import promotion.dialog.BonusUsageDialogMapper
import app.promotions.bonus.PromotionBonusMapper
import app.promotions.bonus.PromotionBonusMapperImpl
import app.promotions.data.PromotionsRepositoryImpl
import app.promotions.domain.PromotionsRepository
import app.offer.transform.GetPromotionsUseCase
import app.promotions.fetch.GetPromotionsUseCaseImpl
import app.promotions.mapping.PromotionMapper
import app.promotions.mapping.PromotionMapperImpl
import app.promotions.observer.PromotionsObserverFragment
import app.offer.transform.PromotionOptInUseCase
import app.promotions.policy.PromotionsPolicy
import app.promotions.state.OptedInPromotionsHolder
import app.promotions.state.PromotionsCache
import app.promotions.state.PromotionsRefreshNotifier
import app.promotions.state.PromotionsStateHolder
import app.promotions.state.PromotionsSyncManager
import app.promotions.state.PromotionsVisibilityStore
import app.promotions.tabs.PromotionsAndBonusesUiMapper
import app.promotions.ui.PromotionsAndBonusesFragment
import app.promotions.welcome.WelcomeOfferStateMapper
import app.rewards.data.RewardsRepositoryImpl
import app.rewards.domain.RewardsRepository
import app.userinbox.UserInboxFragment
import app.welmerix.WelmeRixFragment
import app.ixrotra.WelmeRixDialogFragment
import app.bonus3.BonusListMapper
import app.bonus3.BonusPageMapper
import app.bonus3.BonusPagerStateMapper
import app.bonus3.DeclinePageMapper
import app.bonus3.WelmeRixPagerMapper

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Building this value creates no objects; it only records definitions, and instances appear when
 * code resolves a type after the module is loaded into a started Koin application.
 */
val appModule = module {
    // bind adds BonusesRepository as a second type for the same single, so code asking for the
    // interface and code asking for BonusesRepositoryImpl get one shared object rather than two.
    singleOf(::BonusesRepositoryImpl) bind BonusesRepository::class
    // Factory plus bind: each request for GetBonusesUseCase returns a new GetBonusesUseCaseImpl,
    // so two callers never share one use case instance, and anything shared has to come through
    // the singles it is given.
    factoryOf(::GetBonusesUseCaseImpl) bind GetBonusesUseCase::class
    factoryOf(::OptInBonusUseCaseImpl) bind OptInBonusUseCase::class
    singleOf(::RewardsRepositoryImpl) bind RewardsRepository::class
    factoryOf(::GetPromotionsUseCaseImpl) bind GetPromotionsUseCase::class

    // scope<BonusesFragment> names a scope keyed by the fragment class; definitions placed inside
    // such a block would live as long as the scope opened for that fragment, whereas the mapper
    // below sits at module level and resolves from the root without one.
    scope<BonusesFragment> {
    }

    factoryOf(::BonusesUiMapper)

    scope<ActiveBonusesFragment> {
    }

    // These stores are singles, so every fragment and mapper that injects one sees the same
    // instance and the same data; switching any of them to factoryOf would give each consumer a
    // separate copy.
    singleOf(::ActiveBonusesStore)
    singleOf(::AvailableBonusesStore)
    singleOf(::PromotionsStateHolder)
    singleOf(::GalveTraStore)

    // Card mappers and formatters are factories, so each injection site gets its own instance and
    // no instance is shared between two consumers.
    factoryOf(::BonusCardMapper)
    factoryOf(::BonusCardResourcesProvider)
    factoryOf(::BonusCardStateMapper)
    factoryOf(::BonusExpiryFormatter)
    factoryOf(::BonusProgressFormatter)
    factoryOf(::LabelOnlyFormatter)
    factoryOf(::StateResourceFormatter)
    factoryOf(::BonusAmountFormatter)
    factoryOf(::BonusTitleFormatter)
    factoryOf(::BonusStatusFormatter)
    factoryOf(::LabelResourceFormatter)
    factoryOf(::BonusWageringFormatter)
    factoryOf(::ResourceFormatter)
    factoryOf(::BonusOddsFormatter)
    factoryOf(::BonusStakeFormatter)
    factoryOf(::BonusBadgeMapper)
    factoryOf(::BonusDescriptionMapper)
    factoryOf(::BonusValidityFormatter)
    factoryOf(::BonusMarketFormatter)
    factoryOf(::BonusStateResourceMapper)
    factoryOf(::LocalizationLabelMapper)
    factoryOf(::BonusDetailsMapper)
    factoryOf(::BonusRestrictionsMapper)
    factoryOf(::BonusSportsRestrictionFormatter)
    factoryOf(::BonusEventRestrictionFormatter)
    factoryOf(::TermsRestrictionFormatter)
    factoryOf(::BonusMinOddsRestrictionFormatter)
    factoryOf(::BonusCountdownFormatter)
    factoryOf(::BonusPaymentRestrictionFormatter)
    factoryOf(::BonusCardTermsMapper)
    factoryOf(::BonusIconMapper)
    factoryOf(::BonusButtonMapper)
    factoryOf(::BonusCardItemMapper)
    factoryOf(::BonusProgressBarMapper)
    factoryOf(::BonusListItemMapper)

    scope<HistoryBonusesFragment> {
    }

    factoryOf(::HistoryBonusesUiMapper)
    factoryOf(::HistoryBonusCardMapper)
    // Item classes are registered like the mappers, so each request builds a new instance with its
    // constructor filled from the container; a parameter whose type is declared in no loaded
    // module makes that request fail at runtime.
    factoryOf(::BonusSummaryItem)
    factoryOf(::HistoryBonusDetailsMapper)
    factoryOf(::HistoryBonusDateFormatter)
    factoryOf(::LocalizedResourceHolder)
    factoryOf(::BonusDetailItem)
    factoryOf(::HistoryBonusStatusMapper)
    factoryOf(::BonusFooterItem)
    factoryOf(::BonusHeaderItem)

    scope<PromoRewardsFragment> {
    }

    factoryOf(::PromoRewardsUiMapper)
    factoryOf(::TalvoDorResourcesMapper)

    // Scope keyed by the tab host fragment; the mapper, promotion mapper and repository after it
    // are declared at module level, not inside this block.
    scope<PromotionsAndBonusesFragment> {
    }

    factoryOf(::PromotionsAndBonusesUiMapper)
    // Interface-bound factory: consumers depend on PromotionMapper, so swapping the implementation
    // means changing only this line, provided every constructor parameter of the new class can be
    // resolved.
    factoryOf(::PromotionMapperImpl) bind PromotionMapper::class
    factoryOf(::PromotionBonusMapperImpl) bind PromotionBonusMapper::class
    // The promotions repository is a single like the bonuses and rewards repositories above, so
    // one instance backs every consumer that asks for PromotionsRepository.
    singleOf(::PromotionsRepositoryImpl) bind PromotionsRepository::class

    scope<AvailablePromotionsFragment> {
    }

    // The opted-in holder, refresh notifier, cache and sync manager are singles, so whatever one
    // consumer writes into them is visible to every other consumer that injects the same type.
    singleOf(::OptedInPromotionsHolder)
    singleOf(::PromotionsRefreshNotifier)
    singleOf(::PromotionsCache)
    singleOf(::PromotionsSyncManager)

    // Available-promotions and welcome-offer mappers are factories; each request yields a new
    // instance.
    factoryOf(::AvailablePromotionsStateMapper)
    factoryOf(::AvailablePromotionsMapper)
    factoryOf(::WelcomeOfferUiMapper)
    factoryOf(::WelcomeOfferHeaderUiMapper)
    factoryOf(::WelcomeOfferLabelUiMapper)
    factoryOf(::WelcomeOfferDetailsUiMapper)
    factoryOf(::WelcomeOfferFooterUiMapper)
    factoryOf(::BonusUsageDialogMapper)
    factoryOf(::AvailablePromotionCardMapper)
    factoryOf(::AvailablePromotionFooterMapper)
    factoryOf(::AvailablePromotionHeaderMapper)
    factoryOf(::BonusSectionMapper)
    factoryOf(::AvailablePromotionRestrictionsMapper)
    factoryOf(::BonusUsagesMapper)
    factoryOf(::WelcomeOfferStateMapper)
    factoryOf(::AvailablePromotionProgressMapper)
    factoryOf(::AvailablePromotionMapper)
    factoryOf(::PromotionBonusIconProvider)
    factoryOf(::AvailablePromotionSingleLineRestrictionsMapper)
    factoryOf(::PromotionBonusIconMapper)
    factoryOf(::PromotionBonusItemMapper)
    factoryOf(::PromotionResourceProvider)
    factoryOf(::PromotionCardsMapper)
    factoryOf(::PromotionBonusesMapper)

    // PromotionsPolicy is a single, one per container, while the opt-in use case after it is built
    // fresh on every request.
    singleOf(::PromotionsPolicy)
    // Registered without bind, so it is resolved by its concrete class, unlike OptInBonusUseCase,
    // which is requested through its interface.
    factoryOf(::PromotionOptInUseCase)

    scope<PromotionsObserverFragment> {
    }

    scope<ActivePromotionsFragment> {
    }

    // Stores for active promotions and visibility; as singles they outlive any single fragment and
    // keep their contents for as long as the Koin container is running.
    singleOf(::ActivePromotionsStore)
    singleOf(::PromotionsVisibilityStore)

    // Active-promotion mappers and formatters are factories, so each consumer gets its own
    // instance.
    factoryOf(::ActivePromotionsUiMapper)
    factoryOf(::ActivePromotionItemMapper)
    factoryOf(::ActivePromotionHeaderMapper)
    factoryOf(::ConditionLabelFormatter)
    factoryOf(::QualificationProgressFormatter)
    factoryOf(::ResourceProgressHolder)
    factoryOf(::ActivePromotionFooterMapper)

    // The dialog and the fragment each get their own scope type, so a scope opened for one is
    // separate from a scope opened for the other.
    scope<WelmeRixDialogFragment> {
    }

    scope<WelmeRixFragment> {
    }

    // Pager and page mappers are factories, so the dialog and the fragment receive separate mapper
    // instances even when both request the same type.
    factoryOf(::BonusPagerStateMapper)
    factoryOf(::WelmeRixPagerMapper)
    factoryOf(::DeclinePageMapper)
    factoryOf(::BonusPageMapper)
    factoryOf(::BonusListMapper)

    // The count store, event logger and notifications manager are singles, created on first
    // request rather than when the module loads, since no createdAtStart option is set.
    singleOf(::BonusCountStore)
    singleOf(::WelmeRixEventLogger)
    singleOf(::BonusNotificationsManager)

    // Scope keyed by UserInboxFragment, declared here like the other fragment scopes so that a
    // scope of that type can be created for the fragment.
    scope<UserInboxFragment> {
    }
}
