package app.functions

import Ir.M_2
import analytics.AnalyticsTracker
import android.view.View
import android.widget.TextView
import bindings.DefinitionBinder
import com.norrivia.multiplatform.data.core.analytics.generated.Context
import com.norrivia.notifications.pref.NotificationPreferenceManager
import com.norrivia.notifications.pref.NotificationPreferenceMigrationManager
import com.norrivia.survey.domain.model.Question
import com.norrivia.tooltip.TooltipManager
import com.norrivia.tooltip.TooltipPreferenceManager
import com.norrivia.tooltip.TooltipPresenter
import com.norrivia.user.data.model.BalanceAccount
import com.norrivia.user.data.model.BalanceAccountType
import com.norrivia.user.feature.obnetia.model.ObnetiaMapState
import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState
import com.norrivia.version.feature.model.VersionDialogState
import com.norrivia.version.feature.model.VersionUiStateType
import com.norrivia.version.navigation.AppVersionNavigator
import common.CommonModule
import configuration.ConfigSource
import configuration.ConfigStore
import app.data.provider.DataProviderHolder
import datasource.DataProvider
import app.di.definitions2.KoinModuleDefinitions
import app.di.definitions2.ModuleDefinitionFactory
import app.di3.KoinDefinitionLambda
import app.dice.DiceFragment
import app.dice.DiceViewModel
import dice.DiceAppBarMapper
import dice.DiceScreenMapper
import diceresources.DiceResourceProvider
import app.featureflags.data.LaunchDarklyFeatureRepository
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import featureflagsapi.FeatureFlagProvider
import flagcache.FlagCacheStore
import flagcacheapi.FlagCache
import flagsync.FlagSyncManager
import app.gaming.offer2.IxvaZoRepositoryOwner
import app.gaming.offer2.IxvaZoRepositoryWrapper
import geolocation.GeolocationConfigFetcher
import injection.ServiceDefinitions
import java.util.Locale
import kotlin.jvm.internal.I_2
import kotlin.text.B_2
import kotlin.text.y_2
import launchdarkly.FlagRepository
import featureflag.LaunchDarklyFlagRepository
import notificationchannels.NotificationChannelManager
import notificationmapping.NotificationMapper
import app.notifications3.NotificationPoster
import app.notifications3.NotificationTokenStore
import notifications.NotificationController
import notifications.NotificationService
import app.notifications2.MatchesNotificationSetter
import app.notifications2.NotificationPreferenceStore
import app.notifications2.NotificationSettingsStore
import app.notifications2.TeamsNotificationSetter
import notifications6.NotificationTokenSyncController
import org.koin.core.definition.Kind
import repositories.RepositoryProvider
import app.repository.RepositoryHolder
import search.SearchFragment
import search.SearchViewModel
import search2.SearchErrorMapper
import search2.SearchHeaderMapper
import search2.SearchScreenMapper
import session.SessionManager
import settings.PreferencesSource
import settings.PreferencesStore
import shared.SharedModule
import app.startup.AppInitializer
import app.transactions.menu.TransactionsMenuViewModel
import updatedownload.UpdateDownloader
import updateinstall.UpdateInstaller
import transactions2.UserTransactionsViewModel
import utils.StringUtils
import versioncheck.VersionChecker
import versionconfig.VersionConfigProvider
import versiondata.UpdateDataSource
import versiondata.VersionDataManager
import versiondata.VersionDataRepository
import versiondata.VersionDataSource
import app.version.dialog.VersionFragment
import app.version.dialog.VersionScreenViewModel
import versionpreferences.VersionPreferenceSource
import app.version.state.VersionRepository
import versionstore.VersionPreferences

/**
 * Single-argument function that runs one of several lambdas, chosen by [arity].
 */
class CaseFunction(@JvmField val arity: Int) : Function1<Any?, Any?> {

    /**
     * Each arity expects one type for p1 and casts without checking, so a mismatched argument
     * throws ClassCastException. Arities 6, 12, 13, 14, 18, 19, 20, 23 and 25 take wu.a_2, and 21,
     * 24 and 26 take Cu.a_2. Every branch that adds definitions returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                // The result is the negation of y_2.G applied to the question text.
                val question = p1 as Question
                y_2.G(question.text).not()
            }
            1 -> {
                val s = p1 as String
                // Locale.ROOT makes the uppercase mapping the same on every device. Under a
                // Turkish default locale, "i" would otherwise become a dotted capital I.
                B_2.m0(s).toString().uppercase(Locale.ROOT)
            }
            2 -> {
                val b = p1 as Byte
                // Java's formatter treats a negative Byte as unsigned for %X, so -1 gives "FF" and
                // 10 gives "0A". The zero-padded width of 2 keeps every byte at exactly two
                // digits.
                String.format(Locale.getDefault(), "%02X", b)
            }
            3 -> {
                // Removes <p> and </p>, turns <strong> and </strong> into **, then adds a bullet
                // in front. For example, "<p>Go <strong>now</strong></p>" becomes "• Go **now**".
                // The ".?" allows one optional character after "<", which is what lets the closing
                // tags match. Tags that carry attributes are left in the text.
                val s = p1 as String
                "\u2022 " + Regex("<.?strong>").replace(Regex("<.?p>").replace(s, ""), "**")
            }
            4 -> {
                val context = p1 as Context
                // Only sessionId and deviceId are kept; the four later identity fields are set to
                // null. The arguments are positional, so reordering the identities constructor
                // changes which values survive.
                context.copy(
                    identities = context.identities.copy(
                        context.identities.sessionId,
                        context.identities.deviceId,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
            // Branches that return Unit never read p1, so any value, including null, is accepted.
            5 -> Unit
            6 -> {
                // Adds fourteen singleton definitions, all under the root qualifier Au.a_2.e with
                // a null name argument. Each block runs in the same order: wrap, module.c,
                // module.d only when module.a is set, then su.d_2. New types should follow that
                // order.
                val module = p1 as wu.a_2
                val serviceDefinition = KoinModuleDefinitions(2, 27)
                val rootQualifier = Au.a_2.e
                val kind = Kind.Singleton
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                // Singleton definitions are wrapped with uu.d_2 and a trailing 0. Factory
                // definitions further down use uu.a_2 with 0, and scoped ones use uu.c_2 with no
                // second argument. Match the wrapper to the Kind when adding a type.
                val serviceFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationService::class.java), null, serviceDefinition, kind, secondaryTypes), 0)
                module.c(serviceFactory)
                // module.a is read once and applies to every singleton in this branch. Factory
                // definitions never consult it.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.d(serviceFactory)
                }
                su.d_2(module, serviceFactory)
                val channelDefinition = KoinModuleDefinitions(2, 28)
                val channelFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationChannelManager::class.java), null, channelDefinition, kind, secondaryTypes), 0)
                module.c(channelFactory)
                if (createdAtStart) {
                    module.d(channelFactory)
                }
                su.d_2(module, channelFactory)
                val preferenceDefinition = KoinModuleDefinitions(2, 29)
                val preferenceFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationPreferenceManager::class.java), null, preferenceDefinition, kind, secondaryTypes), 0)
                module.c(preferenceFactory)
                if (createdAtStart) {
                    module.d(preferenceFactory)
                }
                su.d_2(module, preferenceFactory)
                val migrationDefinition = KoinDefinitionLambda(2, 0)
                val migrationFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationPreferenceMigrationManager::class.java), null, migrationDefinition, kind, secondaryTypes), 0)
                module.c(migrationFactory)
                if (createdAtStart) {
                    module.d(migrationFactory)
                }
                su.d_2(module, migrationFactory)
                val tokenSyncDefinition = KoinDefinitionLambda(2, 1)
                val tokenSyncFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationTokenSyncController::class.java), null, tokenSyncDefinition, kind, secondaryTypes), 0)
                module.c(tokenSyncFactory)
                if (createdAtStart) {
                    module.d(tokenSyncFactory)
                }
                su.d_2(module, tokenSyncFactory)
                val mapperDefinition = KoinDefinitionLambda(2, 2)
                val mapperFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationMapper::class.java), null, mapperDefinition, kind, secondaryTypes), 0)
                module.c(mapperFactory)
                if (createdAtStart) {
                    module.d(mapperFactory)
                }
                su.d_2(module, mapperFactory)
                val preferenceStoreDefinition = KoinDefinitionLambda(2, 3)
                val preferenceStoreFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationPreferenceStore::class.java), null, preferenceStoreDefinition, kind, secondaryTypes), 0)
                module.c(preferenceStoreFactory)
                if (createdAtStart) {
                    module.d(preferenceStoreFactory)
                }
                su.d_2(module, preferenceStoreFactory)
                val matchesDefinition = KoinDefinitionLambda(2, 4)
                val matchesFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(MatchesNotificationSetter::class.java), null, matchesDefinition, kind, secondaryTypes), 0)
                module.c(matchesFactory)
                if (createdAtStart) {
                    module.d(matchesFactory)
                }
                su.d_2(module, matchesFactory)
                val teamsDefinition = KoinDefinitionLambda(2, 5)
                val teamsFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(TeamsNotificationSetter::class.java), null, teamsDefinition, kind, secondaryTypes), 0)
                module.c(teamsFactory)
                if (createdAtStart) {
                    module.d(teamsFactory)
                }
                su.d_2(module, teamsFactory)
                val settingsDefinition = KoinModuleDefinitions(2, 22)
                val settingsFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationSettingsStore::class.java), null, settingsDefinition, kind, secondaryTypes), 0)
                module.c(settingsFactory)
                if (createdAtStart) {
                    module.d(settingsFactory)
                }
                su.d_2(module, settingsFactory)
                val posterDefinition = KoinModuleDefinitions(2, 23)
                val posterFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationPoster::class.java), null, posterDefinition, kind, secondaryTypes), 0)
                module.c(posterFactory)
                if (createdAtStart) {
                    module.d(posterFactory)
                }
                su.d_2(module, posterFactory)
                val tokenStoreDefinition = KoinModuleDefinitions(2, 24)
                val tokenStoreFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationTokenStore::class.java), null, tokenStoreDefinition, kind, secondaryTypes), 0)
                module.c(tokenStoreFactory)
                if (createdAtStart) {
                    module.d(tokenStoreFactory)
                }
                su.d_2(module, tokenStoreFactory)
                val controllerDefinition = KoinModuleDefinitions(2, 25)
                val controllerFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(NotificationController::class.java), null, controllerDefinition, kind, secondaryTypes), 0)
                module.c(controllerFactory)
                if (createdAtStart) {
                    module.d(controllerFactory)
                }
                su.d_2(module, controllerFactory)
                val trackerDefinition = KoinModuleDefinitions(2, 26)
                val trackerFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(AnalyticsTracker::class.java), null, trackerDefinition, kind, secondaryTypes), 0)
                module.c(trackerFactory)
                if (createdAtStart) {
                    module.d(trackerFactory)
                }
                su.d_2(module, trackerFactory)
                Unit
            }
            7 -> {
                val state = p1 as ObnetiaMapState
                // Sets the first constructor parameter of ObnetiaMapState to true by position; all
                // other fields keep their values.
                state.copy(true)
            }
            8 -> {
                val view = p1 as View
                // A null p1 already throws at the cast above. A View that is not a TextView yields
                // null rather than throwing.
                view as? TextView
            }
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> {
                val module = p1 as wu.a_2
                val initializerDefinition = KoinDefinitionLambda(2, 8)
                val rootQualifier = Au.a_2.e
                val kind = Kind.Singleton
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val initializerFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(AppInitializer::class.java), null, initializerDefinition, kind, secondaryTypes), 0)
                module.c(initializerFactory)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.d(initializerFactory)
                }
                su.d_2(module, initializerFactory)
                val geolocationDefinition = KoinDefinitionLambda(2, 9)
                val geolocationFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(GeolocationConfigFetcher::class.java), null, geolocationDefinition, kind, secondaryTypes), 0)
                module.c(geolocationFactory)
                if (createdAtStart) {
                    module.d(geolocationFactory)
                }
                su.d_2(module, geolocationFactory)
                val dataProviderDefinition = KoinDefinitionLambda(2, 10)
                val dataProviderFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(DataProviderHolder::class.java), null, dataProviderDefinition, kind, secondaryTypes), 0)
                module.c(dataProviderFactory)
                if (createdAtStart) {
                    module.d(dataProviderFactory)
                }
                // DataProviderHolder is completed through DefinitionBinder.bind with DataProvider
                // as the second class. The two singletons before it go through su.d_2 instead.
                DefinitionBinder.bind(org.bouncycastle.crypto.engines.a_2.p(module, dataProviderFactory, "<this>"), reflection.b(DataProvider::class.java))
                val repositoryProviderDefinition = KoinDefinitionLambda(2, 6)
                // From here on the kind is Kind.Factory, which Koin creates anew on every request.
                // These blocks skip the module.a check.
                val factoryKind = Kind.Factory
                val repositoryProviderFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(RepositoryProvider::class.java), null, repositoryProviderDefinition, factoryKind, secondaryTypes), 0)
                module.c(repositoryProviderFactory)
                su.d_2(module, repositoryProviderFactory)
                val repositoryHolderDefinition = KoinDefinitionLambda(2, 7)
                val repositoryHolderFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(RepositoryHolder::class.java), null, repositoryHolderDefinition, factoryKind, secondaryTypes), 0)
                // The last factory is passed only to a_2.x, with module and the factory each given
                // twice. It gets no separate module.c or su.d_2 call here.
                org.bouncycastle.crypto.engines.a_2.x(module, repositoryHolderFactory, module, repositoryHolderFactory, "<this>")
                Unit
            }
            13 -> {
                val module = p1 as wu.a_2
                val managerDefinition = KoinDefinitionLambda(2, 12)
                val rootQualifier = Au.a_2.e
                val kind = Kind.Singleton
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val managerFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(TooltipManager::class.java), null, managerDefinition, kind, secondaryTypes), 0)
                module.c(managerFactory)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.d(managerFactory)
                }
                su.d_2(module, managerFactory)
                val preferenceDefinition = KoinDefinitionLambda(2, 13)
                val preferenceFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(TooltipPreferenceManager::class.java), null, preferenceDefinition, kind, secondaryTypes), 0)
                module.c(preferenceFactory)
                if (createdAtStart) {
                    module.d(preferenceFactory)
                }
                su.d_2(module, preferenceFactory)
                // TooltipPresenter is a factory, so every request gets a new instance. The manager
                // and preference manager above are singletons.
                val presenterDefinition = KoinDefinitionLambda(2, 11)
                val factoryKind = Kind.Factory
                val presenterFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(TooltipPresenter::class.java), null, presenterDefinition, factoryKind, secondaryTypes), 0)
                org.bouncycastle.crypto.engines.a_2.x(module, presenterFactory, module, presenterFactory, "<this>")
                Unit
            }
            14 -> {
                val module = p1 as wu.a_2
                module.b(SharedModule.module)
                module.b(CommonModule.module)
                val menuDefinition = KoinDefinitionLambda(2, 14)
                val rootQualifier = Au.a_2.e
                // Both view models in this branch are factories, so module.a is never read here.
                val kind = Kind.Factory
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val menuFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(TransactionsMenuViewModel::class.java), null, menuDefinition, kind, secondaryTypes), 0)
                module.c(menuFactory)
                su.d_2(module, menuFactory)
                val transactionsDefinition = KoinDefinitionLambda(2, 15)
                val transactionsFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(UserTransactionsViewModel::class.java), null, transactionsDefinition, kind, secondaryTypes), 0)
                org.bouncycastle.crypto.engines.a_2.x(module, transactionsFactory, module, transactionsFactory, "<this>")
                Unit
            }
            15 -> Unit
            16 -> {
                val state = p1 as TransactionsListState
                // Arity 16 sets this first constructor parameter to true and arity 17 sets it to
                // false. The two branches act as a pair on the same field.
                state.copy(true)
            }
            17 -> {
                val state = p1 as TransactionsListState
                state.copy(false)
            }
            18 -> {
                val module = p1 as wu.a_2
                val preferencesDefinition = KoinDefinitionLambda(2, 16)
                val rootQualifier = Au.a_2.e
                val kind = Kind.Singleton
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val preferencesFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(PreferencesStore::class.java), null, preferencesDefinition, kind, secondaryTypes), 0)
                module.c(preferencesFactory)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.d(preferencesFactory)
                }
                // Four of the six singletons here are completed through DefinitionBinder.bind,
                // each with its own second class: PreferencesSource, FlagRepository, ConfigSource
                // and FlagCache. LaunchDarklyFeatureRepository and FlagSyncManager use su.d_2
                // instead. Keep each concrete class paired with its matching second class.
                DefinitionBinder.bind(org.bouncycastle.crypto.engines.a_2.p(module, preferencesFactory, "<this>"), reflection.b(PreferencesSource::class.java))
                val flagRepositoryDefinition = KoinDefinitionLambda(2, 17)
                val flagRepositoryFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(LaunchDarklyFlagRepository::class.java), null, flagRepositoryDefinition, kind, secondaryTypes), 0)
                module.c(flagRepositoryFactory)
                if (createdAtStart) {
                    module.d(flagRepositoryFactory)
                }
                DefinitionBinder.bind(org.bouncycastle.crypto.engines.a_2.p(module, flagRepositoryFactory, "<this>"), reflection.b(FlagRepository::class.java))
                val configDefinition = KoinDefinitionLambda(2, 18)
                val configFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(ConfigStore::class.java), null, configDefinition, kind, secondaryTypes), 0)
                module.c(configFactory)
                if (createdAtStart) {
                    module.d(configFactory)
                }
                DefinitionBinder.bind(org.bouncycastle.crypto.engines.a_2.p(module, configFactory, "<this>"), reflection.b(ConfigSource::class.java))
                val featureRepositoryDefinition = KoinDefinitionLambda(2, 19)
                val featureRepositoryFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(LaunchDarklyFeatureRepository::class.java), null, featureRepositoryDefinition, kind, secondaryTypes), 0)
                module.c(featureRepositoryFactory)
                if (createdAtStart) {
                    module.d(featureRepositoryFactory)
                }
                su.d_2(module, featureRepositoryFactory)
                val flagCacheDefinition = KoinDefinitionLambda(2, 20)
                val flagCacheFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(FlagCacheStore::class.java), null, flagCacheDefinition, kind, secondaryTypes), 0)
                module.c(flagCacheFactory)
                if (createdAtStart) {
                    module.d(flagCacheFactory)
                }
                DefinitionBinder.bind(org.bouncycastle.crypto.engines.a_2.p(module, flagCacheFactory, "<this>"), reflection.b(FlagCache::class.java))
                val flagSyncDefinition = KoinDefinitionLambda(2, 21)
                val flagSyncFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(FlagSyncManager::class.java), null, flagSyncDefinition, kind, secondaryTypes), 0)
                module.c(flagSyncFactory)
                if (createdAtStart) {
                    module.d(flagSyncFactory)
                }
                su.d_2(module, flagSyncFactory)
                Unit
            }
            19 -> {
                val module = p1 as wu.a_2
                val getFlagDefinition = KoinDefinitionLambda(2, 22)
                val rootQualifier = Au.a_2.e
                val kind = Kind.Singleton
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val getFlagFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(GetFeatureFlagForProjectUseCase::class.java), null, getFlagDefinition, kind, secondaryTypes), 0)
                module.c(getFlagFactory)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.d(getFlagFactory)
                }
                su.d_2(module, getFlagFactory)
                val holderDefinition = KoinDefinitionLambda(2, 23)
                val holderFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(ProjectFeatureFlagHolder::class.java), null, holderDefinition, kind, secondaryTypes), 0)
                module.c(holderFactory)
                if (createdAtStart) {
                    module.d(holderFactory)
                }
                su.d_2(module, holderFactory)
                val holderThreeDefinition = KoinDefinitionLambda(2, 24)
                val holderThreeFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(ProjectFeatureFlagHolderThree::class.java), null, holderThreeDefinition, kind, secondaryTypes), 0)
                module.c(holderThreeFactory)
                if (createdAtStart) {
                    module.d(holderThreeFactory)
                }
                su.d_2(module, holderThreeFactory)
                val intFlagDefinition = KoinDefinitionLambda(2, 25)
                val intFlagFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(IntFeatureFlagUseCase::class.java), null, intFlagDefinition, kind, secondaryTypes), 0)
                module.c(intFlagFactory)
                if (createdAtStart) {
                    module.d(intFlagFactory)
                }
                su.d_2(module, intFlagFactory)
                val doubleFlagDefinition = KoinDefinitionLambda(2, 26)
                val doubleFlagFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(DoubleFeatureFlagUseCase::class.java), null, doubleFlagDefinition, kind, secondaryTypes), 0)
                module.c(doubleFlagFactory)
                if (createdAtStart) {
                    module.d(doubleFlagFactory)
                }
                su.d_2(module, doubleFlagFactory)
                val holderTwoDefinition = KoinDefinitionLambda(2, 27)
                val holderTwoFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(ProjectFeatureFlagHolderTwo::class.java), null, holderTwoDefinition, kind, secondaryTypes), 0)
                module.c(holderTwoFactory)
                if (createdAtStart) {
                    module.d(holderTwoFactory)
                }
                su.d_2(module, holderTwoFactory)
                val repositoryHolderDefinition = KoinDefinitionLambda(2, 28)
                val repositoryHolderFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(FeatureFlagRepositoryHolder::class.java), null, repositoryHolderDefinition, kind, secondaryTypes), 0)
                module.c(repositoryHolderFactory)
                if (createdAtStart) {
                    module.d(repositoryHolderFactory)
                }
                su.d_2(module, repositoryHolderFactory)
                val logEventDefinition = KoinDefinitionLambda(2, 29)
                val logEventFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(LogAnalyticsEventUseCase::class.java), null, logEventDefinition, kind, secondaryTypes), 0)
                module.c(logEventFactory)
                if (createdAtStart) {
                    module.d(logEventFactory)
                }
                su.d_2(module, logEventFactory)
                // The index source switches here from KoinDefinitionLambda (22–29 above) to
                // ServiceDefinitions. Index 0 is this provider, and indices 1–8 continue in arity
                // 20.
                val providerDefinition = ServiceDefinitions(2, 0)
                val providerFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(FeatureFlagProvider::class.java), null, providerDefinition, kind, secondaryTypes), 0)
                module.c(providerFactory)
                if (createdAtStart) {
                    module.d(providerFactory)
                }
                su.d_2(module, providerFactory)
                Unit
            }
            20 -> {
                val module = p1 as wu.a_2
                val checkerDefinition = ServiceDefinitions(2, 1)
                val rootQualifier = Au.a_2.e
                val kind = Kind.Singleton
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val checkerFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(VersionChecker::class.java), null, checkerDefinition, kind, secondaryTypes), 0)
                module.c(checkerFactory)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.d(checkerFactory)
                }
                su.d_2(module, checkerFactory)
                val configDefinition = ServiceDefinitions(2, 2)
                val configFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(VersionConfigProvider::class.java), null, configDefinition, kind, secondaryTypes), 0)
                module.c(configFactory)
                if (createdAtStart) {
                    module.d(configFactory)
                }
                su.d_2(module, configFactory)
                val preferencesDefinition = ServiceDefinitions(2, 3)
                val preferencesFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(VersionPreferences::class.java), null, preferencesDefinition, kind, secondaryTypes), 0)
                module.c(preferencesFactory)
                if (createdAtStart) {
                    module.d(preferencesFactory)
                }
                // VersionPreferences, VersionDataRepository and UpdateDownloader are each
                // completed through DefinitionBinder.bind with a second class. The remaining
                // singletons in this branch use su.d_2.
                DefinitionBinder.bind(org.bouncycastle.crypto.engines.a_2.p(module, preferencesFactory, "<this>"), reflection.b(VersionPreferenceSource::class.java))
                val repositoryDefinition = ServiceDefinitions(2, 4)
                val repositoryFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(VersionDataRepository::class.java), null, repositoryDefinition, kind, secondaryTypes), 0)
                module.c(repositoryFactory)
                if (createdAtStart) {
                    module.d(repositoryFactory)
                }
                DefinitionBinder.bind(org.bouncycastle.crypto.engines.a_2.p(module, repositoryFactory, "<this>"), reflection.b(VersionDataSource::class.java))
                val downloaderDefinition = ServiceDefinitions(2, 5)
                val downloaderFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(UpdateDownloader::class.java), null, downloaderDefinition, kind, secondaryTypes), 0)
                module.c(downloaderFactory)
                if (createdAtStart) {
                    module.d(downloaderFactory)
                }
                DefinitionBinder.bind(org.bouncycastle.crypto.engines.a_2.p(module, downloaderFactory, "<this>"), reflection.b(UpdateDataSource::class.java))
                val installerDefinition = ServiceDefinitions(2, 6)
                val installerFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(UpdateInstaller::class.java), null, installerDefinition, kind, secondaryTypes), 0)
                module.c(installerFactory)
                if (createdAtStart) {
                    module.d(installerFactory)
                }
                su.d_2(module, installerFactory)
                val managerDefinition = ServiceDefinitions(2, 7)
                val managerFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(VersionDataManager::class.java), null, managerDefinition, kind, secondaryTypes), 0)
                module.c(managerFactory)
                if (createdAtStart) {
                    module.d(managerFactory)
                }
                su.d_2(module, managerFactory)
                val navigatorDefinition = ServiceDefinitions(2, 8)
                val navigatorFactory = uu.d_2(su.b_2(rootQualifier, reflection.b(AppVersionNavigator::class.java), null, navigatorDefinition, kind, secondaryTypes), 0)
                module.c(navigatorFactory)
                if (createdAtStart) {
                    module.d(navigatorFactory)
                }
                su.d_2(module, navigatorFactory)
                val fragmentClass = reflection.b(VersionFragment::class.java)
                // Arity 21 holds the definitions for the VersionFragment scope. If the when
                // branches are renumbered, this argument must still point at that branch.
                module.f(zu.c_2(fragmentClass), CaseFunction(21))
                Unit
            }
            21 -> {
                val scope = p1 as Cu.a_2
                val viewModelDefinition = ModuleDefinitionFactory(14)
                // Definitions in this scope use scope.a as their qualifier instead of the root
                // Au.a_2.e. They are added to scope.b rather than to a module.
                val scopeQualifier = scope.a
                // Kind.Scoped gives one instance per scope. VersionScreenViewModel is scoped here,
                // while SearchViewModel and DiceViewModel in arities 24 and 26 are factories.
                val kind = Kind.Scoped
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val viewModelFactory = uu.c_2(su.b_2(scopeQualifier, reflection.b(VersionScreenViewModel::class.java), null, viewModelDefinition, kind, secondaryTypes))
                val scopeModule = scope.b
                scopeModule.c(viewModelFactory)
                val repositoryDefinition = ModuleDefinitionFactory(15)
                val repositoryClass = reflection.b(VersionRepository::class.java)
                // VersionRepository goes through StringUtils.registerScoped with scopeModule
                // passed twice, not through scopeModule.c like the view model.
                StringUtils.registerScoped(su.b_2(scope.a, repositoryClass, null, repositoryDefinition, kind, secondaryTypes), scopeModule, scopeModule, "module", "factory")
                Unit
            }
            22 -> Unit
            23 -> {
                val module = p1 as wu.a_2
                val reflection = I_2.a
                val fragmentClass = reflection.b(SearchFragment::class.java)
                // The same link applies to SearchFragment: arity 24 must stay the branch that
                // fills this scope.
                module.f(zu.c_2(fragmentClass), CaseFunction(24))
                val headerDefinition = ServiceDefinitions(2, 9)
                val rootQualifier = Au.a_2.e
                // This branch adds only factories, so module.a is never read. The fragment scope
                // is declared before any of them.
                val kind = Kind.Factory
                val secondaryTypes = M_2.a
                val headerFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(SearchHeaderMapper::class.java), null, headerDefinition, kind, secondaryTypes), 0)
                module.c(headerFactory)
                su.d_2(module, headerFactory)
                val errorDefinition = ServiceDefinitions(2, 10)
                val errorFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(SearchErrorMapper::class.java), null, errorDefinition, kind, secondaryTypes), 0)
                org.bouncycastle.crypto.engines.a_2.x(module, errorFactory, module, errorFactory, "<this>")
                Unit
            }
            24 -> {
                val scope = p1 as Cu.a_2
                val viewModelDefinition = ModuleDefinitionFactory(16)
                val scopeModule = scope.b
                val kind = Kind.Factory
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val viewModelClass = reflection.b(SearchViewModel::class.java)
                // The view model is a factory inside the scope, so every request gets a new
                // instance. The mapper, repository owner, wrapper and session manager below are
                // scoped, with one instance each per scope.
                val viewModelFactory = uu.a_2(su.b_2(scope.a, viewModelClass, null, viewModelDefinition, kind, secondaryTypes), 0)
                scopeModule.c(viewModelFactory)
                val screenMapperDefinition = ModuleDefinitionFactory(17)
                val scopedKind = Kind.Scoped
                val screenMapperClass = reflection.b(SearchScreenMapper::class.java)
                val screenMapperFactory = uu.c_2(su.b_2(scope.a, screenMapperClass, null, screenMapperDefinition, scopedKind, secondaryTypes))
                val scopedModule = scope.b
                scopedModule.c(screenMapperFactory)
                val ownerDefinition = ModuleDefinitionFactory(18)
                val ownerClass = reflection.b(IxvaZoRepositoryOwner::class.java)
                val ownerFactory = uu.c_2(su.b_2(scope.a, ownerClass, null, ownerDefinition, scopedKind, secondaryTypes))
                scopedModule.c(ownerFactory)
                val wrapperDefinition = ModuleDefinitionFactory(19)
                val wrapperClass = reflection.b(IxvaZoRepositoryWrapper::class.java)
                val wrapperFactory = uu.c_2(su.b_2(scope.a, wrapperClass, null, wrapperDefinition, scopedKind, secondaryTypes))
                scopedModule.c(wrapperFactory)
                val sessionDefinition = ModuleDefinitionFactory(20)
                val sessionClass = reflection.b(SessionManager::class.java)
                // SessionManager goes through StringUtils.registerScoped rather than
                // scopedModule.c, the same way as in arities 21 and 26.
                StringUtils.registerScoped(su.b_2(scope.a, sessionClass, null, sessionDefinition, scopedKind, secondaryTypes), scopedModule, scopedModule, "module", "factory")
                Unit
            }
            25 -> {
                val module = p1 as wu.a_2
                val reflection = I_2.a
                val fragmentClass = reflection.b(DiceFragment::class.java)
                // The same link applies to DiceFragment: arity 26 must stay the branch that fills
                // this scope.
                module.f(zu.c_2(fragmentClass), CaseFunction(26))
                val resourceDefinition = ModuleDefinitionFactory(21)
                val rootQualifier = Au.a_2.e
                val kind = Kind.Factory
                val secondaryTypes = M_2.a
                val resourceFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(DiceResourceProvider::class.java), null, resourceDefinition, kind, secondaryTypes), 0)
                module.c(resourceFactory)
                val appBarDefinition = ServiceDefinitions(2, 11)
                val appBarFactory = uu.a_2(su.b_2(rootQualifier, reflection.b(DiceAppBarMapper::class.java), null, appBarDefinition, kind, secondaryTypes), 0)
                org.bouncycastle.crypto.engines.a_2.x(module, appBarFactory, module, appBarFactory, "<this>")
                Unit
            }
            26 -> {
                val scope = p1 as Cu.a_2
                val viewModelDefinition = ModuleDefinitionFactory(22)
                val scopeModule = scope.b
                val kind = Kind.Factory
                val secondaryTypes = M_2.a
                val reflection = I_2.a
                val viewModelClass = reflection.b(DiceViewModel::class.java)
                val viewModelFactory = uu.a_2(su.b_2(scope.a, viewModelClass, null, viewModelDefinition, kind, secondaryTypes), 0)
                scopeModule.c(viewModelFactory)
                val screenMapperDefinition = ModuleDefinitionFactory(23)
                val scopedKind = Kind.Scoped
                val screenMapperClass = reflection.b(DiceScreenMapper::class.java)
                val screenMapperFactory = uu.c_2(su.b_2(scope.a, screenMapperClass, null, screenMapperDefinition, scopedKind, secondaryTypes))
                val scopedModule = scope.b
                scopedModule.c(screenMapperFactory)
                val sessionDefinition = ModuleDefinitionFactory(24)
                val sessionClass = reflection.b(SessionManager::class.java)
                StringUtils.registerScoped(su.b_2(scope.a, sessionClass, null, sessionDefinition, scopedKind, secondaryTypes), scopedModule, scopedModule, "module", "factory")
                Unit
            }
            27 -> {
                val account = p1 as BalanceAccount
                // Returns true only for CASH. Every other account type, including any enum entry
                // added later, gives false.
                account.type == BalanceAccountType.CASH
            }
            28 -> {
                val state = p1 as VersionDialogState
                // Arity 28 moves the dialog to PROGRESSING; the fallback branch below returns it
                // to INITIAL_STATE.
                state.copy(VersionUiStateType.PROGRESSING)
            }
            else -> {
                val state = p1 as VersionDialogState
                state.copy(VersionUiStateType.INITIAL_STATE)
            }
        }
    }
}
