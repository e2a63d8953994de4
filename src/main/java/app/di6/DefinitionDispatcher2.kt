/*
 * Builds one dependency per integer id for Koin: `invoke` switches on the id fixed at
 * construction, resolves each constructor argument from the scope by type, and returns the new
 * object. Ids 0–19, 25 and 26 use only the scope. Ids 20–24, 27, 28 and every other id also need a
 * fragment passed as the first definition parameter. From that fragment they take either a
 * contract from its own view model, a shared contract from its parent's view model, or a
 * parcelable read from its arguments. Because of this, those ids can only be resolved while the
 * fragment is attached and set up.
 */
package app.di6

import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder

import app.bonus.HistoryBonusesUiMapper
import app.bonus.napoleon.PromoRewardsUiMapper
import app.callback.ViewPagerFragment
import app.consent.UserManager
import app.context.ContextGsonHolder
import app.featureflags.FeatureFlagManager
import app.featureflags3.ConfigProvider
import app.featureflags3.FeatureFlagHolder
import app.featureflags3.UserFeatureBonusConfigProvider
import app.flow.collectors.BonusPagerFragment
import app.flow.collectors.BonusPagerViewModel
import app.list2.ListSectionItemB
import app.list2.ListSectionItemD
import app.list2.ListSectionItemE
import app.list2.PelvaLix
import app.list2.LocalizedResourceProvider
import app.mappers.BaseComposeFragment
import app.mappers.BaseRxFragment
import app.money.transfer.MoneyTransferHeaderMapper
import app.napoleon.promo.NapoleonPromoRewardsHolder
import app.offer.transform.BonusEligibilityChecker
import app.offer.transform.ObservePromotionsUseCase
import app.offer.transform.PromotionOptInUseCase
import app.offer.transform.PromotionsUseCases
import app.offer.transform.SyncPromotionsUseCase
import app.phone.CountryPickerSource
import app.progress.AssetListRepository
import app.promo.analytics.PromoHubAnalytics
import app.promotion.BonusMapper
import app.promotion.active.ActivePromotionsUiMapper
import app.promotions.active.ActivePromotionsContract
import app.promotions.active.ActivePromotionsFragment
import app.promotions.active.ActivePromotionsViewModel
import app.promotions.active.AnalyticsLoggingViewModel
import app.promotions.available.AvailablePromotionsContract
import app.promotions.available.AvailablePromotionsFragment
import app.promotions.available.AvailablePromotionsViewModel
import app.promotions.available.PromotionsPresenter
import app.promotions.pager.PromotionsPagerPresenter
import app.promotions.tabs.PromotionsAndBonusesUiMapper
import app.promotions.ui.PromotionsAndBonusesFragment
import app.promotions.ui.PromotionsAndBonusesViewModel
import app.promotions.ui.PromotionsPagerContract
import app.promotions.ui.PromotionsSharedContract
import app.zalrezo.LocalizationAwareRepository
import app.zalrezo.UserErrorHandler
import app.theme3.ThemeResolver
import bonuses.BonusRefresher
import bonuses.BonusRepositoryHolder
import bonuses.PromotionsDependencies
import balance.BalanceUiStateMapper
import bonus.history.HistoryBonusesFragment
import bonus.history.HistoryBonusesViewModel
import common.flag.RemoteFlagMapper
import deposit.DepositTypeObserver
import errormessage.ZalreZoMapper
import java.io.InvalidClassException
import localization.holder.LocalizationManagerOwner
import localization.holder.PasswordStrengthManager
import localization3.TextFormatter
import ls.G_2
import money.transfer2.DepositEligibilityArgsMapper
import napoleon.api.BonusesApiClient
import promo.rewards.PromoRewardsFragment
import promo.rewards.PromoRewardsViewModel
import promotion.card.AvailablePromotionsStateMapper
import referafriend2.ReferAFriendTypeResolver
import referral.ReferAFriendDependencies
import registration.text.CountedTitleFormatter
import remoteconfig.RemoteConfigAccessor
import tax.TaxCalculator
import brivomex.BonusStatusSource
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import social.StatsProvider
import social.UserSocialProvider

// Builds the dependency definition selected by [id].
class DefinitionDispatcher2(@JvmField val id: Int) : (DiScope, ParametersHolder) -> Any? {
    /**
     * Each dependency is resolved with `diScope.get(type, null, null)`, meaning no qualifier and
     * no parameters. A type with no definition in the scope therefore fails here, in the branch
     * that needs it. The result is returned as `Any?`, so the caller must cast it to the type
     * registered for this id.
     */
    override fun invoke(diScope: DiScope, parametersHolder: ParametersHolder): Any? {
        // The `else` branch catches every id outside 0–28. For example, 29 or -1 both build a
        // `HistoryBonusesViewModel`, so a mistyped id does not fail and returns that view model
        // instead.
        return when (id) {
            0 -> LocalizationAwareRepository(diScope.get(TextFormatter::class, null, null), 0, )
            1 -> UserErrorHandler(diScope.get(ZalreZoMapper::class, null, null), diScope.get(TextFormatter::class, null, null), )
            2 -> ListSectionItemB(diScope.get(TextFormatter::class, null, null), 0, )
            3 -> LocalizedResourceProvider(diScope.get(TextFormatter::class, null, null), diScope.get(ThemeResolver::class, null, null), )
            4 -> ListSectionItemD(diScope.get(TextFormatter::class, null, null), 0, )
            5 -> ListSectionItemE(diScope.get(TextFormatter::class, null, null), 0, )
            6 -> PelvaLix(diScope.get(TextFormatter::class, null, null), )
            7 -> BalanceUiStateMapper(diScope.get(TextFormatter::class, null, null), )
            8 -> TaxCalculator(diScope.get(TextFormatter::class, null, null), )
            9 -> CountedTitleFormatter(diScope.get(TextFormatter::class, null, null), 1, )
            10 -> MoneyTransferHeaderMapper(diScope.get(TextFormatter::class, null, null), diScope.get(ThemeResolver::class, null, null), )
            // Resolves `LocalizationManagerOwner` by type, not by id. The order of branches in
            // this `when` does not matter, but a definition for that type (such as id 12) must
            // exist in the scope.
            11 -> PasswordStrengthManager(diScope.get(LocalizationManagerOwner::class, null, null), )
            12 -> LocalizationManagerOwner(diScope.get(TextFormatter::class, null, null), )
            13 -> DepositEligibilityArgsMapper()
            // Relies on a `DepositEligibilityArgsMapper` definition being present, such as the
            // no-argument one built by id 13.
            14 -> DepositTypeObserver(diScope.get(UserManager::class, null, null), diScope.get(DepositEligibilityArgsMapper::class, null, null), diScope.get(ConfigProvider::class, null, null), )
            15 -> AssetListRepository(diScope.get(ContextGsonHolder::class, null, null), )
            // Needs an `AssetListRepository` in the scope, which id 15 builds from a
            // `ContextGsonHolder`.
            16 -> CountryPickerSource(diScope.get(AssetListRepository::class, null, null), diScope.get(RemoteFlagMapper::class, null, null), )
            17 -> ReferAFriendTypeResolver(diScope.get(TextFormatter::class, null, null), diScope.get(ThemeResolver::class, null, null), )
            // Takes the `ReferAFriendTypeResolver` built by id 17 together with four other scope
            // dependencies. All five are resolved before the constructor runs.
            18 -> ReferAFriendDependencies(diScope.get(ReferAFriendTypeResolver::class, null, null), diScope.get(StatsProvider::class, null, null), diScope.get(UserSocialProvider::class, null, null), diScope.get(ConfigProvider::class, null, null), diScope.get(UserManager::class, null, null), )
            19 -> FeatureFlagHolder(diScope.get(FeatureFlagManager::class, null, null), diScope.get(RemoteConfigAccessor::class, null, null), )
            20 -> {
                // The caller must pass the fragment as parameter 0 when requesting this
                // definition. Koin's `elementAt` also checks that the value is an
                // `ActivePromotionsFragment`.
                val fragment = parametersHolder.elementAt<ActivePromotionsFragment>(0, ActivePromotionsFragment::class)
                // `requireParentFragment` throws if the fragment is not nested in a parent. The
                // shared contract is therefore taken from the parent, not from this fragment.
                val sharedViewModel = fragment.requireParentFragment().let { parentFragment ->
                    // The parent may be any of the MVVM fragment bases; the first match supplies the contract.
                    val viewModel = (parentFragment as? ViewPagerFragment)?.let { it.createViewModel() as PromotionsSharedContract }
                        ?: (parentFragment as? BaseRxFragment<*, *>)?.let { it.createViewModel() as PromotionsSharedContract }
                        ?: (parentFragment as? BaseComposeFragment)?.let { it.createViewModel() as PromotionsSharedContract }

                    // Reached only when the parent is none of the three bases. The casts above are
                    // hard `as` casts: a matching parent whose view model does not implement
                    // `PromotionsSharedContract` fails with `ClassCastException` and never gets
                    // here.
                    viewModel ?: throw InvalidClassException(
                        "${ActivePromotionsFragment::class.java.name} is not an MVVM fragment."
                    )
                }
                // The shared contract comes first, followed by four scope dependencies resolved in
                // argument order.
                ActivePromotionsViewModel(sharedViewModel, diScope.get(BonusEligibilityChecker::class, null, null), diScope.get(ActivePromotionsUiMapper::class, null, null), diScope.get(UserFeatureBonusConfigProvider::class, null, null), diScope.get(UserManager::class, null, null), )
            }
            21 -> {
                // Unlike ids 20, 24 and the `else` branch, this reads the contract from the
                // fragment's own view model rather than from its parent.
                val fragment = parametersHolder.elementAt<ActivePromotionsFragment>(0, ActivePromotionsFragment::class)
                val contract = (fragment as? ViewPagerFragment)?.let { it.createViewModel() as ActivePromotionsContract }
                    ?: (fragment as? BaseRxFragment<*, *>)?.let { it.createViewModel() as ActivePromotionsContract }
                    ?: (fragment as? BaseComposeFragment)?.let { it.createViewModel() as ActivePromotionsContract }

                // The error names the fragment's runtime class via `fragment::class`, while the
                // parent-based branches name the static fragment class.
                val contract2 = contract ?: throw InvalidClassException(
                    "${fragment::class.java.name} is not an MVVM fragment."
                )

                AnalyticsLoggingViewModel(diScope.get(PromoHubAnalytics::class, null, null), contract2, )
            }
            22 -> {
                // The fragment here is needed only for its arguments bundle, not for any view
                // model.
                val fragment = parametersHolder.elementAt<PromotionsAndBonusesFragment>(0, PromotionsAndBonusesFragment::class)
                val repository: PromotionsAndBonusesUiMapper = diScope.get(PromotionsAndBonusesUiMapper::class, null, null)
                val userManager: UserManager = diScope.get(UserManager::class, null, null)
                val bonusRefresher: BonusRefresher = diScope.get(BonusRefresher::class, null, null)
                val syncPromotionsUseCase: SyncPromotionsUseCase = diScope.get(SyncPromotionsUseCase::class, null, null)
                // All four scope dependencies above are resolved before the arguments are read, so
                // a missing dependency fails before missing arguments do. If `arguments` is null
                // or has no `args_data` entry, `error` throws `IllegalStateException`.
                val argsData = fragment.arguments?.getParcelable<PromotionsAndBonusesArgsData>("args_data")
                    ?: error("Fragment args missing.")
                // `argsData` is passed last and is never null at this point, because of the
                // `error` fallback above.
                PromotionsAndBonusesViewModel(repository, userManager, bonusRefresher, syncPromotionsUseCase, argsData, )
            }
            23 -> {
                val fragment = parametersHolder.elementAt<PromotionsAndBonusesFragment>(0, PromotionsAndBonusesFragment::class)
                // Uses the same three-base lookup as id 21, but on a
                // `PromotionsAndBonusesFragment` and expecting a `PromotionsPagerContract`.
                val contract = (fragment as? ViewPagerFragment)?.let { it.createViewModel() as PromotionsPagerContract }
                    ?: (fragment as? BaseRxFragment<*, *>)?.let { it.createViewModel() as PromotionsPagerContract }
                    ?: (fragment as? BaseComposeFragment)?.let { it.createViewModel() as PromotionsPagerContract }

                val contract2 = contract ?: throw InvalidClassException(
                    "${fragment::class.java.name} is not an MVVM fragment."
                )

                // Pairs the analytics dependency with the pager contract from the fragment's own
                // view model.
                PromotionsPagerPresenter(diScope.get(PromoHubAnalytics::class, null, null), contract2, )
            }
            24 -> {
                val fragment = parametersHolder.elementAt<PromoRewardsFragment>(0, PromoRewardsFragment::class)
                // Follows the same parent lookup as id 20 for a `PromoRewardsFragment`: a missing
                // parent throws from `requireParentFragment`, and a parent outside the three bases
                // throws `InvalidClassException`.
                val sharedViewModel = fragment.requireParentFragment().let { parentFragment ->
                    val viewModel = (parentFragment as? ViewPagerFragment)?.let { it.createViewModel() as PromotionsSharedContract }
                        ?: (parentFragment as? BaseRxFragment<*, *>)?.let { it.createViewModel() as PromotionsSharedContract }
                        ?: (parentFragment as? BaseComposeFragment)?.let { it.createViewModel() as PromotionsSharedContract }

                    viewModel ?: throw InvalidClassException(
                        "${PromoRewardsFragment::class.java.name} is not an MVVM fragment."
                    )
                }
                // Needs a `NapoleonPromoRewardsHolder`, which id 25 builds from a
                // `BonusesApiClient`.
                PromoRewardsViewModel(sharedViewModel, diScope.get(NapoleonPromoRewardsHolder::class, null, null), diScope.get(PromoRewardsUiMapper::class, null, null), diScope.get(UserFeatureBonusConfigProvider::class, null, null), )
            }
            25 -> NapoleonPromoRewardsHolder(diScope.get(BonusesApiClient::class, null, null), )
            // Takes no fragment parameter. All seven constructor arguments come from the scope, so
            // this view model can be built without any fragment context.
            26 -> AvailablePromotionsViewModel(diScope.get(PromotionsUseCases::class, null, null), diScope.get(PromotionOptInUseCase::class, null, null), diScope.get(BonusStatusSource::class, null, null), diScope.get(AvailablePromotionsStateMapper::class, null, null), diScope.get(UserFeatureBonusConfigProvider::class, null, null), diScope.get(UserManager::class, null, null), diScope.get(G_2::class, null, null), )
            27 -> {
                val fragment = parametersHolder.elementAt<AvailablePromotionsFragment>(0, AvailablePromotionsFragment::class)
                // The fragment's own view model must implement `AvailablePromotionsContract`, or
                // the hard cast throws before the null check below.
                val contract = (fragment as? ViewPagerFragment)?.let { it.createViewModel() as AvailablePromotionsContract }
                    ?: (fragment as? BaseRxFragment<*, *>)?.let { it.createViewModel() as AvailablePromotionsContract }
                    ?: (fragment as? BaseComposeFragment)?.let { it.createViewModel() as AvailablePromotionsContract }

                val contract2 = contract ?: throw InvalidClassException(
                    "${fragment::class.java.name} is not an MVVM fragment."
                )

                // This is the same presenter wiring as ids 21 and 23: analytics first, then the
                // contract.
                PromotionsPresenter(diScope.get(PromoHubAnalytics::class, null, null), contract2, )
            }
            28 -> {
                // Like id 22, the fragment is used only for its `args_data` argument, not for a
                // contract.
                val fragment = parametersHolder.elementAt<BonusPagerFragment>(0, BonusPagerFragment::class)
                val bonusRepositoryHolder: BonusRepositoryHolder = diScope.get(BonusRepositoryHolder::class, null, null)
                val bonusMapper: BonusMapper = diScope.get(BonusMapper::class, null, null)
                val userManager: UserManager = diScope.get(UserManager::class, null, null)
                val configProvider: UserFeatureBonusConfigProvider = diScope.get(UserFeatureBonusConfigProvider::class, null, null)
                val bonusRefresher: BonusRefresher = diScope.get(BonusRefresher::class, null, null)
                // This is the same `args_data` key and parcelable type as id 22, so both fragments
                // must be given a `PromotionsAndBonusesArgsData` under that key.
                val argsData = fragment.arguments?.getParcelable<PromotionsAndBonusesArgsData>("args_data")
                    ?: error("Fragment args missing.")
                // The argument order differs from the order of resolution above: `bonusRefresher`
                // comes first and `argsData` last.
                BonusPagerViewModel(bonusRefresher, bonusRepositoryHolder, bonusMapper, userManager, configProvider, argsData, )
            }
            else -> {
                // Every unmatched id assumes parameter 0 is a `HistoryBonusesFragment`. Any other
                // parameter type makes `elementAt` fail.
                val fragment = parametersHolder.elementAt<HistoryBonusesFragment>(0, HistoryBonusesFragment::class)
                val sharedViewModel = fragment.requireParentFragment().let { parentFragment ->
                    val viewModel = (parentFragment as? ViewPagerFragment)?.let { it.createViewModel() as PromotionsSharedContract }
                        ?: (parentFragment as? BaseRxFragment<*, *>)?.let { it.createViewModel() as PromotionsSharedContract }
                        ?: (parentFragment as? BaseComposeFragment)?.let { it.createViewModel() as PromotionsSharedContract }

                    viewModel ?: throw InvalidClassException(
                        "${HistoryBonusesFragment::class.java.name} is not an MVVM fragment."
                    )
                }
                // Combines the parent's shared contract with five scope dependencies, in the same
                // pattern as ids 20 and 24.
                HistoryBonusesViewModel(sharedViewModel, diScope.get(PromotionsDependencies::class, null, null), diScope.get(ObservePromotionsUseCase::class, null, null), diScope.get(HistoryBonusesUiMapper::class, null, null), diScope.get(UserFeatureBonusConfigProvider::class, null, null), diScope.get(UserManager::class, null, null), )
            }
        }
    }
}
