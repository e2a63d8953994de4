/*
 * Maps an integer index to one object construction, so a single class can serve as many
 * dependency-injection definitions for a Koin container. The index is fixed when an instance is
 * created. Each call to invoke switches on that index, looks up the needed collaborators in the
 * passed scope by type with no qualifier and no parameters, and calls the matching constructor.
 * Two branches also read the first injected parameter as a fragment and unpack its parcelable
 * arguments stored under "args_data". Several branches look up a type that another index here
 * constructs, so that type must be resolvable in the same scope before the dependent object is
 * requested.
 */
package app.di6

import app.analytics.ScreenVisitAnalyticsLogger
import app.analytics.user.UserEventLogger
import app.analytics.user.UserFeatureSubscriber
import payment.AppVersionProvider
import app.lorrario.ui.FenretiaAccountPresenter
import app.lorrario.mapper.UserDetailsPhoneNumberDialogMapper
import app.consent.SeonFraudService
import app.consent.UserDataRefresher
import app.consent.UserManager
import app.di.modules2.WithdrawPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DiScope
import hostapi.ApiErrorMapper
import app.featureflag2.FeatureFlagChecker
import app.featureflag3.FeatureFlagsHolder
import app.featureflags.FeatureFlagManager
import app.featureflags3.ConfigProvider
import app.filters2.SseStreamClient
import app.flow2.FenreNiaCancelUseCase
import app.flow2.FenreNiaPollingUseCase
import app.flow2.FenreNiaRepository
import app.flow2.FenreNiaStatusUseCase
import app.money.transfer.MoneyTransferHeaderMapper
import app.network.NetworkStatusProvider
import app.phone.CountryPickerSource
import app.phone.PhoneMessageHelper
import app.phoneprefix.PhonePrefixesSource
import app.progress.AssetListRepository
import app.progress.ItemPickerFragment
import app.progress.ItemPickerPresenter
import app.progress.ItemPickerService
import app.promo.PromoSessionRepository
import io.ReferFriendFragment
import io.ReferFriendViewModel
import app.remotemessage.BonusAbuserUiMapper
import app.remotemessage.BonusCompletedUiMapper
import app.remotemessage.BonusExpiredUiMapper
import app.remotemessage.BonusNewUiMapper
import app.sharelink.ShareLinkBuilder
import app.theme3.ThemeResolver
import domain.DomainUserManager
import domain.ProfileLocalStore
import app.user.errors.ZalreZoHandler
import app.zalrezo.MessageFormatterFactory
import app.zalrezo.ResourceFormatterFactory
import app.zalrezo.StringFormatterFactory
import analytics.wiring.AnalyticsManager
import balance.BalanceUiStateMapper
import com.google.gson.Gson
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.raf.model.ReferFriendArgsData
import com.norrivia.user.pref.UserPreferencesManager
import errormessage.ZalreZoMapper
import itempicker.ItemPickerAdapter
import itempicker.mapper.ItemPickerStateMapper
import localization3.TextFormatter
import phoneverification.PhoneVerificationViewModel
import Xj.GetReferFriendStatusUseCase
import Xj.RedeemReferFriendCodeUseCase
import Xj.ClaimReferFriendCodeUseCase
import registration.text.ErrorMessageFormatter
import resource.cache.BetHistoryFormatter
import resource.cache.FiveMinuteCachePolicy
import resource.cache.LocalizedResourceCache
import tax.TaxCalculator
import withdrawal.presentation.PixWithdrawMapper

/**
 * Implements Function2 over a scope and a parameter holder, the same shape as a Koin definition
 * lambda, so an instance can be used wherever such a lambda is expected. factoryIndex selects the
 * branch of invoke and is never reassigned, so one instance always builds objects of a single
 * type.
 */
class DefinitionFactory4(val factoryIndex: Int) :
    Function2<DiScope, ParametersHolder, Any> {
    /**
     * Each call returns a newly constructed object, and the scope p1 is used only for lookups. p2
     * is read only by indices 1 and 5. A lookup the scope cannot satisfy, or a cast that does not
     * match, throws out of invoke before the constructor runs, so no half-built object is
     * returned.
     */
    override fun invoke(p1: DiScope, p2: ParametersHolder): Any =
        when (factoryIndex) {
            // Index 0 builds ZalreZoHandler from the default ZalreZoMapper and TextFormatter.
            // Kotlin evaluates the arguments left to right, so the mapper is resolved first.
            0 ->
                ZalreZoHandler(
                    p1.get(
                        ZalreZoMapper::class,
                        qualifier = null,
                        parameters = null
                    ) as ZalreZoMapper,
                    p1.get(TextFormatter::class, qualifier = null, parameters = null) as TextFormatter
                )
            // Index 1 needs an ItemPickerFragment as injection parameter 0. If the caller passes
            // nothing there, or passes a different type, the elementAt lookup or the cast fails.
            1 -> {
                val fragment = p2.elementAt(0, ItemPickerFragment::class) as ItemPickerFragment
                // Looks up the type that index 2 constructs from TextFormatter and
                // AssetListRepository.
                val stateMapper = p1.get(
                    ItemPickerStateMapper::class,
                    qualifier = null,
                    parameters = null
                ) as ItemPickerStateMapper
                // A null arguments bundle and a missing or null "args_data" entry both reach
                // error(), which throws IllegalStateException with the given message. This check
                // runs after the state mapper has already been resolved.
                val data = fragment.arguments?.getParcelable<ItemPickerArgsData>("args_data")
                    ?: error("Fragment args missing.")
                // Arguments follow constructor order: data, then the mapper, then
                // PhonePrefixesSource, which is resolved inline last.
                ItemPickerPresenter(
                    data,
                    stateMapper,
                    p1.get(
                        PhonePrefixesSource::class,
                        qualifier = null,
                        parameters = null
                    ) as PhonePrefixesSource
                )
            }
            // Index 2 builds the state mapper that index 1 looks up.
            2 ->
                ItemPickerStateMapper(
                    p1.get(TextFormatter::class, qualifier = null, parameters = null) as TextFormatter,
                    p1.get(AssetListRepository::class, qualifier = null, parameters = null) as AssetListRepository
                )
            // Index 3 builds the adapter from ItemPickerService alone. Unlike index 1, it reads no
            // fragment parameter.
            3 -> ItemPickerAdapter(
                p1.get(
                    ItemPickerService::class,
                    qualifier = null,
                    parameters = null
                ) as ItemPickerService
            )
            // Index 4 builds PhoneVerificationViewModel. Its NetworkStatusProvider is the type
            // index 11 constructs, and its UserEventLogger is the type index 16 constructs.
            4 -> {
                // Dependencies are resolved in this order before the view model is built
                val domainUserManager = p1.get(
                    DomainUserManager::class,
                    qualifier = null,
                    parameters = null
                ) as DomainUserManager
                val configProvider =
                    p1.get(ConfigProvider::class, qualifier = null, parameters = null) as ConfigProvider
                val userEventLogger =
                    p1.get(UserEventLogger::class, qualifier = null, parameters = null) as UserEventLogger
                val networkStatusProvider = p1.get(
                    NetworkStatusProvider::class,
                    qualifier = null,
                    parameters = null
                ) as NetworkStatusProvider
                val profileLocalStore = p1.get(
                    ProfileLocalStore::class,
                    qualifier = null,
                    parameters = null
                ) as ProfileLocalStore
                // Arguments are passed in constructor order, which differs from the order they
                // were resolved above. The local names keep each value matched to its parameter.
                PhoneVerificationViewModel(
                    profileLocalStore,
                    domainUserManager,
                    userEventLogger,
                    networkStatusProvider,
                    configProvider
                )
            }
            // Index 5 mirrors index 1: it reads a ReferFriendFragment from injection parameter 0
            // and pulls ReferFriendArgsData from its arguments under "args_data".
            5 -> {
                val fragment = p2.elementAt(
                    0,
                    ReferFriendFragment::class
                ) as ReferFriendFragment
                // repoWrapper holds the claim use case, repoOwner the redeem use case and
                // repoHolder the status use case. The constructor below takes them in positions
                // one, two and six.
                val repoWrapper = p1.get(
                    ClaimReferFriendCodeUseCase::class,
                    qualifier = null,
                    parameters = null
                ) as ClaimReferFriendCodeUseCase
                val repoOwner = p1.get(
                    RedeemReferFriendCodeUseCase::class,
                    qualifier = null,
                    parameters = null
                ) as RedeemReferFriendCodeUseCase
                val shareLinkBuilder =
                    p1.get(ShareLinkBuilder::class, qualifier = null, parameters = null) as ShareLinkBuilder
                val repoHolder = p1.get(
                    GetReferFriendStatusUseCase::class,
                    qualifier = null,
                    parameters = null
                ) as GetReferFriendStatusUseCase
                val configProvider =
                    p1.get(ConfigProvider::class, qualifier = null, parameters = null) as ConfigProvider
                val userEventLogger = p1.get(
                    UserEventLogger::class,
                    qualifier = null,
                    parameters = null
                ) as UserEventLogger
                // This runs only after all six lookups above succeed. A missing bundle or entry
                // therefore throws IllegalStateException from error() only after those
                // dependencies have been resolved.
                val data = fragment.arguments?.getParcelable<ReferFriendArgsData>("args_data")
                    ?: error("Fragment args missing.")
                // data goes in fifth position, between the logger and the status use case.
                // UserManager is resolved inline as the final argument.
                ReferFriendViewModel(
                    repoWrapper,
                    repoOwner,
                    shareLinkBuilder,
                    userEventLogger,
                    data,
                    repoHolder,
                    configProvider,
                    p1.get(UserManager::class, qualifier = null, parameters = null) as UserManager
                )
            }
            // Index 6 resolves eleven collaborators by type. Among them are PixWithdrawMapper
            // (built by index 7), UserEventLogger (index 16) and UserFeatureSubscriber (index 20),
            // so those types must be resolvable whenever this presenter is requested.
            6 ->
                WithdrawPresenter(
                    p1.get(
                        PixWithdrawMapper::class,
                        qualifier = null,
                        parameters = null
                    ) as PixWithdrawMapper,
                    p1.get(UserManager::class, qualifier = null, parameters = null) as UserManager,
                    p1.get(UserDataRefresher::class, qualifier = null, parameters = null) as UserDataRefresher,
                    p1.get(
                        UserPreferencesManager::class,
                        qualifier = null,
                        parameters = null
                    ) as UserPreferencesManager,
                    p1.get(ConfigProvider::class, qualifier = null, parameters = null) as ConfigProvider,
                    p1.get(SeonFraudService::class, qualifier = null, parameters = null) as SeonFraudService,
                    p1.get(UserEventLogger::class, qualifier = null, parameters = null) as UserEventLogger,
                    p1.get(
                        UserFeatureSubscriber::class,
                        qualifier = null,
                        parameters = null
                    ) as UserFeatureSubscriber,
                    p1.get(ApiErrorMapper::class, qualifier = null, parameters = null) as ApiErrorMapper,
                    p1.get(FeatureFlagChecker::class, qualifier = null, parameters = null) as FeatureFlagChecker,
                    p1.get(
                        AppVersionProvider::class,
                        qualifier = null,
                        parameters = null
                    ) as AppVersionProvider
                )
            // Index 7 builds the mapper that index 6 consumes, from six collaborators that include
            // TaxCalculator and ThemeResolver.
            7 ->
                PixWithdrawMapper(
                    p1.get(UserManager::class, qualifier = null, parameters = null) as UserManager,
                    p1.get(TextFormatter::class, qualifier = null, parameters = null) as TextFormatter,
                    p1.get(
                        BalanceUiStateMapper::class,
                        qualifier = null,
                        parameters = null
                    ) as BalanceUiStateMapper,
                    p1.get(
                        MoneyTransferHeaderMapper::class,
                        qualifier = null,
                        parameters = null
                    ) as MoneyTransferHeaderMapper,
                    p1.get(TaxCalculator::class, qualifier = null, parameters = null) as TaxCalculator,
                    p1.get(ThemeResolver::class, qualifier = null, parameters = null) as ThemeResolver
                )
            // Index 8 builds FenretiaAccountPresenter from four lookups, one of which is the
            // UserEventLogger type built by index 16.
            8 ->
                FenretiaAccountPresenter(
                    p1.get(UserManager::class, qualifier = null, parameters = null) as UserManager,
                    p1.get(
                        UserDetailsPhoneNumberDialogMapper::class,
                        qualifier = null,
                        parameters = null
                    ) as UserDetailsPhoneNumberDialogMapper,
                    p1.get(ConfigProvider::class, qualifier = null, parameters = null) as ConfigProvider,
                    p1.get(UserEventLogger::class, qualifier = null, parameters = null) as UserEventLogger
                )
            // Index 9 combines TextFormatter with CountryPickerSource and needs nothing else.
            9 ->
                PhoneMessageHelper(
                    p1.get(TextFormatter::class, qualifier = null, parameters = null) as TextFormatter,
                    p1.get(
                        CountryPickerSource::class,
                        qualifier = null,
                        parameters = null
                    ) as CountryPickerSource
                )
            // Index 10 builds PromoSessionRepository from UserManager and ConfigProvider only.
            10 ->
                PromoSessionRepository(
                    p1.get(UserManager::class, qualifier = null, parameters = null) as UserManager,
                    p1.get(ConfigProvider::class, qualifier = null, parameters = null) as ConfigProvider
                )
            // Index 11 builds the NetworkStatusProvider that index 4 resolves. It uses the same
            // TextFormatter and ThemeResolver pair as indices 21 and 23.
            11 ->
                NetworkStatusProvider(
                    p1.get(TextFormatter::class, qualifier = null, parameters = null) as TextFormatter,
                    p1.get(ThemeResolver::class, qualifier = null, parameters = null) as ThemeResolver
                )
            // Index 12 wraps FeatureFlagManager in FeatureFlagsHolder. FeatureFlagChecker, which
            // index 6 uses, is a separate type looked up on its own.
            12 ->
                FeatureFlagsHolder(
                    p1.get(
                        FeatureFlagManager::class,
                        qualifier = null,
                        parameters = null
                    ) as FeatureFlagManager
                )
            // Indices 13, 19, 22, 25, 26, 27 and 28 share one pattern: TextFormatter plus the
            // literal 0 as the second argument. Only the else branch passes 1 in that position.
            13 ->
                BonusExpiredUiMapper(
                    p1.get(
                        TextFormatter::class,
                        qualifier = null,
                        parameters = null
                    ) as TextFormatter,
                    0
                )
            // Indices 14, 15 and 17 each resolve FenreNiaRepository, the type index 18 builds
            // from UserManager and SseStreamClient.
            14 -> FenreNiaPollingUseCase(p1.get(FenreNiaRepository::class, qualifier = null, parameters = null) as FenreNiaRepository)
            // Each use case receives whatever FenreNiaRepository the scope holds. Whether 14, 15
            // and 17 share one instance depends on how that definition is registered, not on this
            // code.
            15 -> FenreNiaStatusUseCase(p1.get(FenreNiaRepository::class, qualifier = null, parameters = null) as FenreNiaRepository)
            // Index 16 builds the UserEventLogger that indices 4, 5, 6 and 8 resolve. It needs
            // Gson, AnalyticsManager and ScreenVisitAnalyticsLogger.
            16 ->
                UserEventLogger(
                    p1.get(Gson::class, qualifier = null, parameters = null) as Gson,
                    p1.get(AnalyticsManager::class, qualifier = null, parameters = null) as AnalyticsManager,
                    p1.get(
                        ScreenVisitAnalyticsLogger::class,
                        qualifier = null,
                        parameters = null
                    ) as ScreenVisitAnalyticsLogger
                )
            // Index 17 completes the three use cases that sit over the repository from index 18.
            17 -> FenreNiaCancelUseCase(p1.get(FenreNiaRepository::class, qualifier = null, parameters = null) as FenreNiaRepository)
            // This is the only branch that constructs FenreNiaRepository. It must be resolvable in
            // the scope before index 14, 15 or 17 is requested.
            18 ->
                FenreNiaRepository(
                    p1.get(UserManager::class, qualifier = null, parameters = null) as UserManager,
                    p1.get(SseStreamClient::class, qualifier = null, parameters = null) as SseStreamClient
                )
            // Index 19 follows the TextFormatter-plus-0 pattern noted at index 13.
            19 ->
                BonusNewUiMapper(
                    p1.get(
                        TextFormatter::class,
                        qualifier = null,
                        parameters = null
                    ) as TextFormatter,
                    0
                )
            // Index 20 is the only branch that looks up nothing, so it cannot fail on resolution.
            // Index 6 depends on the type it builds.
            20 -> UserFeatureSubscriber()
            // Index 21 takes ThemeResolver where the other bonus mappers at 13, 19 and 22 take the
            // literal 0.
            21 ->
                BonusAbuserUiMapper(
                    p1.get(TextFormatter::class, qualifier = null, parameters = null) as TextFormatter,
                    p1.get(ThemeResolver::class, qualifier = null, parameters = null) as ThemeResolver
                )
            22 ->
                BonusCompletedUiMapper(
                    p1.get(
                        TextFormatter::class,
                        qualifier = null,
                        parameters = null
                    ) as TextFormatter,
                    0
                )
            // Index 23 builds LocalizedResourceCache from the TextFormatter and ThemeResolver
            // pair.
            23 ->
                LocalizedResourceCache(
                    p1.get(TextFormatter::class, qualifier = null, parameters = null) as TextFormatter,
                    p1.get(ThemeResolver::class, qualifier = null, parameters = null) as ThemeResolver
                )
            // Index 24 needs only TextFormatter and passes no literal, unlike its neighbours 25 to
            // 28.
            24 ->
                FiveMinuteCachePolicy(
                    p1.get(
                        TextFormatter::class,
                        qualifier = null,
                        parameters = null
                    ) as TextFormatter
                )
            25 ->
                BetHistoryFormatter(
                    p1.get(
                        TextFormatter::class,
                        qualifier = null,
                        parameters = null
                    ) as TextFormatter,
                    0
                )
            26 -> ResourceFormatterFactory(
                p1.get(
                    TextFormatter::class,
                    qualifier = null,
                    parameters = null
                ) as TextFormatter,
                0
            )
            27 -> StringFormatterFactory(
                p1.get(
                    TextFormatter::class,
                    qualifier = null,
                    parameters = null
                ) as TextFormatter,
                0
            )
            // Indices 26 to 28 build three formatter factories with identical arguments. Because
            // 28 is the last listed case, 29 and every other unmatched value, negative ones
            // included, reach the else branch and build ErrorMessageFormatter with 1.
            28 -> MessageFormatterFactory(
                p1.get(
                    TextFormatter::class,
                    qualifier = null,
                    parameters = null
                ) as TextFormatter,
                0
            )
            else ->
                ErrorMessageFormatter(
                    p1.get(
                        TextFormatter::class,
                        qualifier = null,
                        parameters = null
                    ) as TextFormatter,
                    1
                )
        }
}
