/*
 * Acts as one Function1 whose behavior is picked by the arity it was built with. Some arities map
 * a plain value (a question, a string, a byte, a view, an account, or a state object copied with
 * one field changed), several ignore their argument and return Unit, and the rest fill a Koin
 * Module or ScopeDSL with definitions. The only state is the arity, fixed at construction, so one
 * instance gives the same kind of result on every call. Module arities 20, 23 and 25 build new
 * instances for arities 21, 24 and 26 and pass them to module.scope, so those branches run as the
 * body of a fragment scope. Where a block uses them, the registration calls on one factory come in
 * a fixed order: indexPrimaryType, then the eager-start check for singletons, then KoinDefinition
 * or binds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import app.koin.p
import app.koin.x
import notifications.AnalyticsTracker
import android.view.View
import android.widget.TextView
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
import offerinput.IxvaZoPresenterInput
import app.gaming.offer2.IxvaZoRepositoryWrapper
import geolocation.GeolocationConfigFetcher
import injection.ServiceDefinitions
import java.util.Locale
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
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.binds
import kotlin.reflect.KClass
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
     * throws ClassCastException. Arities 6, 12, 13, 14, 18, 19, 20, 23 and 25 take a Koin Module, and 21,
     * 24 and 26 take a ScopeDSL. Every branch that adds definitions returns Unit.
     */
    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The listed arities run from 0 to 28, and the else branch takes everything else,
        // including negative values and numbers above 28. Whatever the branch produces, whether a
        // Boolean, a String, a copied state, a TextView or null, or Unit, reaches the caller typed
        // as Any?.
        return when (arity) {
            0 -> {
                // Returns the Boolean negation of y_2.G applied to the question text. A null or
                // non-Question argument fails the cast before y_2.G is reached.
                val question = p1 as Question
                y_2.G(question.text).not()
            }
            1 -> {
                val s = p1 as String
                s.trim().uppercase(Locale.ROOT)
            }
            2 -> {
                // Produces exactly two upper-case hex digits with zero padding. A byte of 10 gives
                // "0A", and a byte of -1 gives "FF", because the formatter treats a negative Byte
                // as its unsigned value.
                val b = p1 as Byte
                String.format(Locale.getDefault(), "%02X", b)
            }
            3 -> {
                // First removes every match of <.?p>, which covers both <p> and </p>, then turns
                // each match of <.?strong> into "**", and puts a bullet and a space in front. For
                // example, "<p>Get <strong>10%</strong> back</p>" becomes "• Get **10%** back".
                // The .? allows zero or one character of any kind, so a tag with attributes such
                // as <p class="x"> is left in place.
                val s = p1 as String
                "\u2022 " + Regex("<.?strong>").replace(Regex("<.?p>").replace(s, ""), "**")
            }
            4 -> {
                // Builds a new Context whose nested identities keep only the first two positional
                // values, taken from sessionId and deviceId, with the remaining four positional
                // parameters set to null. Every other Context field is carried over by copy.
                // Because the arguments are positional, the parameter order of the identities
                // class decides which fields survive and which are cleared.
                val context = p1 as Context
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
            // Ignores its argument and performs no cast, so unlike the casting branches it accepts
            // null or any type without throwing. Arities 9, 10, 11, 15 and 22 behave the same way.
            5 -> Unit
            6 -> {
                // Adds fourteen singleton definitions, all under the root qualifier ScopeRegistry.rootScopeQualifier with
                // a null name argument. Each block runs in the same order: wrap, indexPrimaryType,
                // prepareForCreationAtStart only when _createdAtStart is set, then KoinDefinition. New types should follow that
                // order.
                val module = p1 as Module
                // The definition object passed into each BeanDefinition is what Koin calls to
                // create the instance. In this branch three different holder types supply those
                // objects, and each one's constructor arguments stay paired with the class
                // registered in the same block.
                val serviceDefinition = KoinModuleDefinitions(2, 27)
                // Every BeanDefinition in this branch uses the root scope qualifier. These
                // singletons can therefore be resolved from any scope, unlike the definitions in
                // arities 21, 24 and 26, which belong to a fragment scope.
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // An empty secondary type list means each definition is indexed under its own
                // class only. No interface resolves to these singletons, because this branch never
                // calls binds.
                val secondaryTypes = emptyList<KClass<*>>()
                // Singleton definitions are wrapped in SingleInstanceFactory. Factory
                // definitions further down use FactoryInstanceFactory, and scoped ones use ScopedInstanceFactory.
                // Match the wrapper to the Kind when adding a type.
                val serviceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationService::class, null, serviceDefinition, kind, secondaryTypes))
                // indexPrimaryType files the factory under a key made of the class, the null name
                // and the root qualifier. A lookup for NotificationService finds the factory
                // through that key.
                module.indexPrimaryType(serviceFactory)
                // _createdAtStart is read once and applies to every singleton in this branch. Factory
                // definitions never consult it.
                val createdAtStart = module._createdAtStart
                // When the module is eager, prepareForCreationAtStart records the factory so the
                // singleton is built when Koin starts, not on its first request.
                if (createdAtStart) {
                    module.prepareForCreationAtStart(serviceFactory)
                }
                // KoinDefinition pairs the module with the factory, the same pair Koin's single
                // builder returns. The factory already became resolvable through indexPrimaryType.
                KoinDefinition(module, serviceFactory)
                val channelDefinition = KoinModuleDefinitions(2, 28)
                val channelFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationChannelManager::class, null, channelDefinition, kind, secondaryTypes))
                module.indexPrimaryType(channelFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(channelFactory)
                }
                KoinDefinition(module, channelFactory)
                val preferenceDefinition = KoinModuleDefinitions(2, 29)
                val preferenceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationPreferenceManager::class, null, preferenceDefinition, kind, secondaryTypes))
                module.indexPrimaryType(preferenceFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(preferenceFactory)
                }
                KoinDefinition(module, preferenceFactory)
                // From here the definitions come from KoinDefinitionLambda with second arguments 0
                // through 5. The kind, the qualifier and the order of steps stay the same as in
                // the blocks above.
                val migrationDefinition = KoinDefinitionLambda(2, 0)
                val migrationFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationPreferenceMigrationManager::class, null, migrationDefinition, kind, secondaryTypes))
                module.indexPrimaryType(migrationFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(migrationFactory)
                }
                KoinDefinition(module, migrationFactory)
                val tokenSyncDefinition = KoinDefinitionLambda(2, 1)
                val tokenSyncFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationTokenSyncController::class, null, tokenSyncDefinition, kind, secondaryTypes))
                module.indexPrimaryType(tokenSyncFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(tokenSyncFactory)
                }
                KoinDefinition(module, tokenSyncFactory)
                val mapperDefinition = KoinDefinitionLambda(2, 2)
                val mapperFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationMapper::class, null, mapperDefinition, kind, secondaryTypes))
                module.indexPrimaryType(mapperFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(mapperFactory)
                }
                KoinDefinition(module, mapperFactory)
                val preferenceStoreDefinition = KoinDefinitionLambda(2, 3)
                val preferenceStoreFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationPreferenceStore::class, null, preferenceStoreDefinition, kind, secondaryTypes))
                module.indexPrimaryType(preferenceStoreFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(preferenceStoreFactory)
                }
                KoinDefinition(module, preferenceStoreFactory)
                val matchesDefinition = KoinDefinitionLambda(2, 4)
                val matchesFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, MatchesNotificationSetter::class, null, matchesDefinition, kind, secondaryTypes))
                module.indexPrimaryType(matchesFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(matchesFactory)
                }
                KoinDefinition(module, matchesFactory)
                val teamsDefinition = KoinDefinitionLambda(2, 5)
                val teamsFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, TeamsNotificationSetter::class, null, teamsDefinition, kind, secondaryTypes))
                module.indexPrimaryType(teamsFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(teamsFactory)
                }
                KoinDefinition(module, teamsFactory)
                val settingsDefinition = ServiceDefinitions(2, 3)
                val settingsFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationSettingsStore::class, null, settingsDefinition, kind, secondaryTypes))
                module.indexPrimaryType(settingsFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(settingsFactory)
                }
                KoinDefinition(module, settingsFactory)
                // The last four singletons go back to KoinModuleDefinitions, with second arguments
                // 23 to 26. These are separate from the 27 to 29 used at the top of this branch.
                val posterDefinition = KoinModuleDefinitions(2, 23)
                val posterFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationPoster::class, null, posterDefinition, kind, secondaryTypes))
                module.indexPrimaryType(posterFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(posterFactory)
                }
                KoinDefinition(module, posterFactory)
                val tokenStoreDefinition = KoinModuleDefinitions(2, 24)
                val tokenStoreFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationTokenStore::class, null, tokenStoreDefinition, kind, secondaryTypes))
                module.indexPrimaryType(tokenStoreFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(tokenStoreFactory)
                }
                KoinDefinition(module, tokenStoreFactory)
                val controllerDefinition = KoinModuleDefinitions(2, 25)
                val controllerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, NotificationController::class, null, controllerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(controllerFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(controllerFactory)
                }
                KoinDefinition(module, controllerFactory)
                val trackerDefinition = KoinModuleDefinitions(2, 26)
                val trackerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, AnalyticsTracker::class, null, trackerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(trackerFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(trackerFactory)
                }
                KoinDefinition(module, trackerFactory)
                // The branch returns Unit, so its only effect is the set of definitions added to
                // the module.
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
                // Safe cast: returns the view itself when it is a TextView or a subclass of
                // TextView such as Button, and null for any other View. A null argument fails the
                // earlier cast to View before the safe cast runs.
                view as? TextView
            }
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> {
                val module = p1 as Module
                // The definition arguments in this branch run 8, 9, 10, 6, 7 rather than in
                // ascending order. Each argument stays paired with the class in its own block, so
                // moving a block must move its argument with it.
                val initializerDefinition = KoinDefinitionLambda(2, 8)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val initializerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, AppInitializer::class, null, initializerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(initializerFactory)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(initializerFactory)
                }
                KoinDefinition(module, initializerFactory)
                val geolocationDefinition = KoinDefinitionLambda(2, 9)
                val geolocationFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, GeolocationConfigFetcher::class, null, geolocationDefinition, kind, secondaryTypes))
                module.indexPrimaryType(geolocationFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(geolocationFactory)
                }
                KoinDefinition(module, geolocationFactory)
                val dataProviderDefinition = KoinDefinitionLambda(2, 10)
                val dataProviderFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, DataProviderHolder::class, null, dataProviderDefinition, kind, secondaryTypes))
                module.indexPrimaryType(dataProviderFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(dataProviderFactory)
                }
                // DataProviderHolder is completed through binds with DataProvider
                // as the second class. The two singletons before it go through KoinDefinition instead.
                org.bouncycastle.crypto.engines.a_2.p(module, dataProviderFactory, "<this>").binds(arrayOf(DataProvider::class))
                val repositoryProviderDefinition = KoinDefinitionLambda(2, 6)
                // From here on the kind is Kind.Factory, which Koin creates anew on every request.
                // These blocks skip the _createdAtStart check.
                val factoryKind = Kind.Factory
                val repositoryProviderFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, RepositoryProvider::class, null, repositoryProviderDefinition, factoryKind, secondaryTypes))
                module.indexPrimaryType(repositoryProviderFactory)
                KoinDefinition(module, repositoryProviderFactory)
                val repositoryHolderDefinition = KoinDefinitionLambda(2, 7)
                val repositoryHolderFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, RepositoryHolder::class, null, repositoryHolderDefinition, factoryKind, secondaryTypes))
                // The last factory is passed only to a_2.x, with module and the factory each given
                // twice. It gets no separate indexPrimaryType or KoinDefinition call here.
                org.bouncycastle.crypto.engines.a_2.x(module, repositoryHolderFactory, module, repositoryHolderFactory, "<this>")
                Unit
            }
            13 -> {
                val module = p1 as Module
                // Two singletons, TooltipManager and TooltipPreferenceManager, follow the standard
                // sequence, and TooltipPresenter is then added as a factory. The presenter's
                // definition argument, 11, is lower than the singletons' 12 and 13 even though it
                // is registered last.
                val managerDefinition = KoinDefinitionLambda(2, 12)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val managerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, TooltipManager::class, null, managerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(managerFactory)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(managerFactory)
                }
                KoinDefinition(module, managerFactory)
                val preferenceDefinition = KoinDefinitionLambda(2, 13)
                val preferenceFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, TooltipPreferenceManager::class, null, preferenceDefinition, kind, secondaryTypes))
                module.indexPrimaryType(preferenceFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(preferenceFactory)
                }
                KoinDefinition(module, preferenceFactory)
                val presenterDefinition = KoinDefinitionLambda(2, 11)
                val factoryKind = Kind.Factory
                // TooltipPresenter skips indexPrimaryType and KoinDefinition and goes straight to
                // a_2.x, the same way as the last factory in arity 12.
                val presenterFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, TooltipPresenter::class, null, presenterDefinition, factoryKind, secondaryTypes))
                org.bouncycastle.crypto.engines.a_2.x(module, presenterFactory, module, presenterFactory, "<this>")
                Unit
            }
            14 -> {
                val module = p1 as Module
                // includes attaches SharedModule.module and CommonModule.module to this module, so
                // loading this module also loads theirs. Both calls come before this branch's own
                // definitions.
                module.includes(SharedModule.module)
                module.includes(CommonModule.module)
                val menuDefinition = KoinDefinitionLambda(2, 14)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // Both view models in this branch are factories, so _createdAtStart is never read here.
                val kind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val menuFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, TransactionsMenuViewModel::class, null, menuDefinition, kind, secondaryTypes))
                module.indexPrimaryType(menuFactory)
                KoinDefinition(module, menuFactory)
                val transactionsDefinition = KoinDefinitionLambda(2, 15)
                val transactionsFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, UserTransactionsViewModel::class, null, transactionsDefinition, kind, secondaryTypes))
                // UserTransactionsViewModel is completed through a_2.x with the module and factory
                // each given twice. TransactionsMenuViewModel, by contrast, goes through
                // indexPrimaryType and KoinDefinition.
                org.bouncycastle.crypto.engines.a_2.x(module, transactionsFactory, module, transactionsFactory, "<this>")
                Unit
            }
            15 -> Unit
            16 -> {
                val state = p1 as TransactionsListState
                // Copies the state with its first constructor parameter set to true and every
                // other field unchanged. Arity 17 is the matching branch that sets the same
                // position to false.
                state.copy(true)
            }
            17 -> {
                val state = p1 as TransactionsListState
                state.copy(false)
            }
            18 -> {
                val module = p1 as Module
                // All six singletons in this branch use KoinDefinitionLambda with second arguments
                // 16 through 21 in order, and they share one reading of _createdAtStart.
                val preferencesDefinition = KoinDefinitionLambda(2, 16)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val preferencesFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, PreferencesStore::class, null, preferencesDefinition, kind, secondaryTypes))
                module.indexPrimaryType(preferencesFactory)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(preferencesFactory)
                }
                // Four of the six singletons here are completed through binds,
                // each with its own second class: PreferencesSource, FlagRepository, ConfigSource
                // and FlagCache. LaunchDarklyFeatureRepository and FlagSyncManager use KoinDefinition
                // instead. Keep each concrete class paired with its matching second class.
                org.bouncycastle.crypto.engines.a_2.p(module, preferencesFactory, "<this>").binds(arrayOf(PreferencesSource::class))
                val flagRepositoryDefinition = KoinDefinitionLambda(2, 17)
                val flagRepositoryFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, LaunchDarklyFlagRepository::class, null, flagRepositoryDefinition, kind, secondaryTypes))
                module.indexPrimaryType(flagRepositoryFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(flagRepositoryFactory)
                }
                // After binds, a request for FlagRepository resolves to this same
                // LaunchDarklyFlagRepository singleton, just as a request for the concrete class
                // does.
                org.bouncycastle.crypto.engines.a_2.p(module, flagRepositoryFactory, "<this>").binds(arrayOf(FlagRepository::class))
                val configDefinition = KoinDefinitionLambda(2, 18)
                val configFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ConfigStore::class, null, configDefinition, kind, secondaryTypes))
                module.indexPrimaryType(configFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(configFactory)
                }
                org.bouncycastle.crypto.engines.a_2.p(module, configFactory, "<this>").binds(arrayOf(ConfigSource::class))
                val featureRepositoryDefinition = KoinDefinitionLambda(2, 19)
                val featureRepositoryFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, LaunchDarklyFeatureRepository::class, null, featureRepositoryDefinition, kind, secondaryTypes))
                module.indexPrimaryType(featureRepositoryFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(featureRepositoryFactory)
                }
                KoinDefinition(module, featureRepositoryFactory)
                val flagCacheDefinition = KoinDefinitionLambda(2, 20)
                val flagCacheFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, FlagCacheStore::class, null, flagCacheDefinition, kind, secondaryTypes))
                module.indexPrimaryType(flagCacheFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(flagCacheFactory)
                }
                // FlagCache requests resolve to the FlagCacheStore singleton. Without this binds
                // call, only FlagCacheStore itself could be injected.
                org.bouncycastle.crypto.engines.a_2.p(module, flagCacheFactory, "<this>").binds(arrayOf(FlagCache::class))
                val flagSyncDefinition = KoinDefinitionLambda(2, 21)
                val flagSyncFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, FlagSyncManager::class, null, flagSyncDefinition, kind, secondaryTypes))
                module.indexPrimaryType(flagSyncFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(flagSyncFactory)
                }
                KoinDefinition(module, flagSyncFactory)
                Unit
            }
            19 -> {
                val module = p1 as Module
                // Nine singletons are registered here, all through indexPrimaryType and
                // KoinDefinition with no binds, so each is reachable only by its own class. The
                // first eight use KoinDefinitionLambda with second arguments 22 through 29.
                val getFlagDefinition = KoinDefinitionLambda(2, 22)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val getFlagFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, GetFeatureFlagForProjectUseCase::class, null, getFlagDefinition, kind, secondaryTypes))
                module.indexPrimaryType(getFlagFactory)
                val createdAtStart = module._createdAtStart
                // If the module was declared with createdAtStart, all nine singletons in this
                // branch are built eagerly when Koin starts. Otherwise each one waits until it is
                // first requested.
                if (createdAtStart) {
                    module.prepareForCreationAtStart(getFlagFactory)
                }
                KoinDefinition(module, getFlagFactory)
                val holderDefinition = KoinDefinitionLambda(2, 23)
                val holderFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ProjectFeatureFlagHolder::class, null, holderDefinition, kind, secondaryTypes))
                module.indexPrimaryType(holderFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(holderFactory)
                }
                KoinDefinition(module, holderFactory)
                val holderThreeDefinition = KoinDefinitionLambda(2, 24)
                val holderThreeFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ProjectFeatureFlagHolderThree::class, null, holderThreeDefinition, kind, secondaryTypes))
                module.indexPrimaryType(holderThreeFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(holderThreeFactory)
                }
                KoinDefinition(module, holderThreeFactory)
                val intFlagDefinition = KoinDefinitionLambda(2, 25)
                val intFlagFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, IntFeatureFlagUseCase::class, null, intFlagDefinition, kind, secondaryTypes))
                module.indexPrimaryType(intFlagFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(intFlagFactory)
                }
                KoinDefinition(module, intFlagFactory)
                val doubleFlagDefinition = KoinDefinitionLambda(2, 26)
                val doubleFlagFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, DoubleFeatureFlagUseCase::class, null, doubleFlagDefinition, kind, secondaryTypes))
                module.indexPrimaryType(doubleFlagFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(doubleFlagFactory)
                }
                KoinDefinition(module, doubleFlagFactory)
                val holderTwoDefinition = KoinDefinitionLambda(2, 27)
                val holderTwoFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, ProjectFeatureFlagHolderTwo::class, null, holderTwoDefinition, kind, secondaryTypes))
                module.indexPrimaryType(holderTwoFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(holderTwoFactory)
                }
                KoinDefinition(module, holderTwoFactory)
                val repositoryHolderDefinition = KoinDefinitionLambda(2, 28)
                val repositoryHolderFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, FeatureFlagRepositoryHolder::class, null, repositoryHolderDefinition, kind, secondaryTypes))
                module.indexPrimaryType(repositoryHolderFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(repositoryHolderFactory)
                }
                KoinDefinition(module, repositoryHolderFactory)
                val logEventDefinition = KoinDefinitionLambda(2, 29)
                val logEventFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, LogAnalyticsEventUseCase::class, null, logEventDefinition, kind, secondaryTypes))
                module.indexPrimaryType(logEventFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(logEventFactory)
                }
                KoinDefinition(module, logEventFactory)
                // FeatureFlagProvider is the one definition in this branch built from
                // ServiceDefinitions. Koin looks up a dependency only when an instance is created,
                // so a definition's position in this branch does not limit which of the others can
                // request it.
                val providerDefinition = ServiceDefinitions(2, 0)
                val providerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, FeatureFlagProvider::class, null, providerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(providerFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(providerFactory)
                }
                KoinDefinition(module, providerFactory)
                Unit
            }
            20 -> {
                val module = p1 as Module
                // Eight singletons come from ServiceDefinitions with second arguments 1 through 8,
                // and a fragment scope for VersionFragment is declared at the end.
                val checkerDefinition = ServiceDefinitions(2, 1)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val checkerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, VersionChecker::class, null, checkerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(checkerFactory)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(checkerFactory)
                }
                KoinDefinition(module, checkerFactory)
                val configDefinition = ServiceDefinitions(2, 2)
                val configFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, VersionConfigProvider::class, null, configDefinition, kind, secondaryTypes))
                module.indexPrimaryType(configFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(configFactory)
                }
                KoinDefinition(module, configFactory)
                val preferencesDefinition = ServiceDefinitions(2, 3)
                val preferencesFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, VersionPreferences::class, null, preferencesDefinition, kind, secondaryTypes))
                module.indexPrimaryType(preferencesFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(preferencesFactory)
                }
                // VersionPreferences, VersionDataRepository and UpdateDownloader are each
                // completed through binds with a second class. The remaining
                // singletons in this branch use KoinDefinition.
                org.bouncycastle.crypto.engines.a_2.p(module, preferencesFactory, "<this>").binds(arrayOf(VersionPreferenceSource::class))
                val repositoryDefinition = ServiceDefinitions(2, 4)
                val repositoryFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, VersionDataRepository::class, null, repositoryDefinition, kind, secondaryTypes))
                module.indexPrimaryType(repositoryFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // With this binds call, VersionDataSource requests resolve to the
                // VersionDataRepository singleton, and the next block does the same for
                // UpdateDataSource with UpdateDownloader.
                org.bouncycastle.crypto.engines.a_2.p(module, repositoryFactory, "<this>").binds(arrayOf(VersionDataSource::class))
                val downloaderDefinition = ServiceDefinitions(2, 5)
                val downloaderFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, UpdateDownloader::class, null, downloaderDefinition, kind, secondaryTypes))
                module.indexPrimaryType(downloaderFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(downloaderFactory)
                }
                org.bouncycastle.crypto.engines.a_2.p(module, downloaderFactory, "<this>").binds(arrayOf(UpdateDataSource::class))
                val installerDefinition = ServiceDefinitions(2, 6)
                val installerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, UpdateInstaller::class, null, installerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(installerFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(installerFactory)
                }
                KoinDefinition(module, installerFactory)
                val managerDefinition = ServiceDefinitions(2, 7)
                val managerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, VersionDataManager::class, null, managerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(managerFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(managerFactory)
                }
                KoinDefinition(module, managerFactory)
                val navigatorDefinition = ServiceDefinitions(2, 8)
                val navigatorFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, AppVersionNavigator::class, null, navigatorDefinition, kind, secondaryTypes))
                module.indexPrimaryType(navigatorFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(navigatorFactory)
                }
                KoinDefinition(module, navigatorFactory)
                val fragmentClass = VersionFragment::class
                // CaseFunction(21) is a Function1, and a lambda with a ScopeDSL receiver is a
                // Function1 that takes the ScopeDSL as its argument. The cast therefore lets
                // module.scope call invoke with the ScopeDSL it creates, and arity 21 then fills
                // that scope. The TypeQualifier keys the scope to VersionFragment.
                module.scope(TypeQualifier(fragmentClass), CaseFunction(21) as ScopeDSL.() -> Unit)
                Unit
            }
            21 -> {
                val scope = p1 as ScopeDSL
                // Scoped instances live as long as their scope. Each VersionFragment scope gets
                // one VersionScreenViewModel and one VersionRepository, shared by everything that
                // resolves inside that scope.
                val viewModelDefinition = ModuleDefinitionFactory(14)
                // Definitions in this scope use scope.scopeQualifier as their qualifier instead of the root
                // ScopeRegistry.rootScopeQualifier. They are added to scope.module rather than to a module.
                val scopeQualifier = scope.scopeQualifier
                val kind = Kind.Scoped
                val secondaryTypes = emptyList<KClass<*>>()
                // Kind.Scoped goes with ScopedInstanceFactory, which holds one instance for each
                // open scope. Scoped definitions never consult _createdAtStart, so
                // indexPrimaryType alone registers the view model.
                val viewModelFactory = ScopedInstanceFactory(BeanDefinition(scopeQualifier, VersionScreenViewModel::class, null, viewModelDefinition, kind, secondaryTypes))
                val scopeModule = scope.module
                scopeModule.indexPrimaryType(viewModelFactory)
                val repositoryDefinition = ModuleDefinitionFactory(15)
                val repositoryClass = VersionRepository::class
                // VersionRepository goes through StringUtils.registerScoped with scopeModule
                // passed twice, not through scopeModule.indexPrimaryType like the view model.
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, repositoryClass, null, repositoryDefinition, kind, secondaryTypes), scopeModule, scopeModule, "module", "factory")
                Unit
            }
            22 -> Unit
            23 -> {
                val module = p1 as Module
                val fragmentClass = SearchFragment::class
                // module.scope runs arity 24 at once against the ScopeDSL for SearchFragment. The
                // scoped definitions are therefore on the module before the two root factories
                // below are added.
                module.scope(TypeQualifier(fragmentClass), CaseFunction(24) as ScopeDSL.() -> Unit)
                // This branch refers to app.di3.KoinDefinitionLambda by its full name, unlike the
                // unqualified KoinDefinitionLambda used in arities 6 to 19. Its second arguments,
                // 9 and 10, overlap with those used there.
                val headerDefinition = app.di3.KoinDefinitionLambda(2, 9)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // This branch adds only factories, so _createdAtStart is never read. The fragment scope
                // is declared before any of them.
                val kind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val headerFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, SearchHeaderMapper::class, null, headerDefinition, kind, secondaryTypes))
                module.indexPrimaryType(headerFactory)
                KoinDefinition(module, headerFactory)
                val errorDefinition = app.di3.KoinDefinitionLambda(2, 10)
                val errorFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, SearchErrorMapper::class, null, errorDefinition, kind, secondaryTypes))
                // SearchErrorMapper is completed through a_2.x, as are the last factory in arities
                // 12, 13 and 14 and DiceAppBarMapper in arity 25.
                org.bouncycastle.crypto.engines.a_2.x(module, errorFactory, module, errorFactory, "<this>")
                Unit
            }
            24 -> {
                val scope = p1 as ScopeDSL
                // SearchViewModel is a factory inside the scope, so each request made in a
                // SearchFragment scope gets a new view model. The four scoped definitions that
                // follow give one instance per scope instead.
                val viewModelDefinition = ModuleDefinitionFactory(16)
                val scopeModule = scope.module
                val kind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val viewModelClass = SearchViewModel::class
                val viewModelFactory = FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, viewModelClass, null, viewModelDefinition, kind, secondaryTypes))
                scopeModule.indexPrimaryType(viewModelFactory)
                val screenMapperDefinition = ModuleDefinitionFactory(17)
                val scopedKind = Kind.Scoped
                val screenMapperClass = SearchScreenMapper::class
                val screenMapperFactory = ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, screenMapperClass, null, screenMapperDefinition, scopedKind, secondaryTypes))
                // scope.module is read again into scopedModule, which is the same module as
                // scopeModule. All five definitions in this branch land in the module that owns
                // the SearchFragment scope.
                val scopedModule = scope.module
                scopedModule.indexPrimaryType(screenMapperFactory)
                val ownerDefinition = ModuleDefinitionFactory(18)
                val ownerClass = IxvaZoRepositoryOwner::class
                // IxvaZoRepositoryOwner and IxvaZoRepositoryWrapper are declared only in this
                // SearchFragment scope. Arity 26 does not declare them for DiceFragment.
                val ownerFactory = ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, ownerClass, null, ownerDefinition, scopedKind, secondaryTypes))
                scopedModule.indexPrimaryType(ownerFactory)
                val wrapperDefinition = ModuleDefinitionFactory(19)
                val wrapperClass = IxvaZoRepositoryWrapper::class
                val wrapperFactory = ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, wrapperClass, null, wrapperDefinition, scopedKind, secondaryTypes))
                scopedModule.indexPrimaryType(wrapperFactory)
                val sessionDefinition = ModuleDefinitionFactory(20)
                val sessionClass = SessionManager::class
                // SessionManager goes through StringUtils.registerScoped rather than
                // scopedModule.indexPrimaryType, the same way as in arities 21 and 26.
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, sessionClass, null, sessionDefinition, scopedKind, secondaryTypes), scopedModule, scopedModule, "module", "factory")
                Unit
            }
            25 -> {
                val module = p1 as Module
                val fragmentClass = DiceFragment::class
                // The DiceFragment scope is declared first and runs arity 26. The three root
                // factories are added after it.
                module.scope(TypeQualifier(fragmentClass), CaseFunction(26) as ScopeDSL.() -> Unit)
                // ModuleDefinitionFactory also supplies the scoped definitions in arities 21, 24
                // and 26, each time with a different argument. Here argument 21 feeds
                // DiceResourceProvider.
                val resourceDefinition = ModuleDefinitionFactory(21)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val resourceFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, DiceResourceProvider::class, null, resourceDefinition, kind, secondaryTypes))
                module.indexPrimaryType(resourceFactory)
                // DiceAppBarMapper takes its definition from app.di3.KoinDefinitionLambda, like
                // the search mappers in arity 23.
                val appBarDefinition = app.di3.KoinDefinitionLambda(2, 11)
                val appBarFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, DiceAppBarMapper::class, null, appBarDefinition, kind, secondaryTypes))
                org.bouncycastle.crypto.engines.a_2.x(module, appBarFactory, module, appBarFactory, "<this>")
                // The live casino screen's input (ModuleDefinitionFactory 3: the gaming repository and the licence
                // check), which ModuleDefinitionFactory 4 resolves.
                val presenterInputFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, IxvaZoPresenterInput::class, null, ModuleDefinitionFactory(3), kind, secondaryTypes))
                // IxvaZoPresenterInput builds its ModuleDefinitionFactory inline rather than from
                // a local and is only indexed. It uses the root qualifier and Kind.Factory, like
                // the two factories before it.
                module.indexPrimaryType(presenterInputFactory)
                Unit
            }
            26 -> {
                val scope = p1 as ScopeDSL
                // Follows the layout of arity 24 for DiceFragment with fewer types. DiceViewModel
                // is a factory, and DiceScreenMapper and SessionManager are scoped definitions,
                // using ModuleDefinitionFactory arguments 22 to 24.
                val viewModelDefinition = ModuleDefinitionFactory(22)
                val scopeModule = scope.module
                val kind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val viewModelClass = DiceViewModel::class
                val viewModelFactory = FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, viewModelClass, null, viewModelDefinition, kind, secondaryTypes))
                scopeModule.indexPrimaryType(viewModelFactory)
                val screenMapperDefinition = ModuleDefinitionFactory(23)
                val scopedKind = Kind.Scoped
                val screenMapperClass = DiceScreenMapper::class
                val screenMapperFactory = ScopedInstanceFactory(BeanDefinition(scope.scopeQualifier, screenMapperClass, null, screenMapperDefinition, scopedKind, secondaryTypes))
                val scopedModule = scope.module
                scopedModule.indexPrimaryType(screenMapperFactory)
                val sessionDefinition = ModuleDefinitionFactory(24)
                val sessionClass = SessionManager::class
                // SessionManager is registered in both the SearchFragment and DiceFragment scopes.
                // Each uses its own scope qualifier, so the two entries have different keys and
                // each fragment scope gets its own instance.
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, sessionClass, null, sessionDefinition, scopedKind, secondaryTypes), scopedModule, scopedModule, "module", "factory")
                Unit
            }
            27 -> {
                val account = p1 as BalanceAccount
                // True only for an account whose type is BalanceAccountType.CASH, and false for
                // every other type. Because the check uses ==, a null type would compare as false
                // instead of throwing.
                account.type == BalanceAccountType.CASH
            }
            28 -> {
                val state = p1 as VersionDialogState
                // Replaces the first positional field of the dialog state with PROGRESSING. The
                // else branch below sets the same position to INITIAL_STATE.
                state.copy(VersionUiStateType.PROGRESSING)
            }
            else -> {
                // Reached by arity 29 and by any arity not listed above. An instance built with
                // any other number therefore casts its argument to VersionDialogState here and
                // throws ClassCastException for anything else.
                val state = p1 as VersionDialogState
                state.copy(VersionUiStateType.INITIAL_STATE)
            }
        }
    }
}
