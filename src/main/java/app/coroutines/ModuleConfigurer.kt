/*
 * Implements one function object whose behaviour is fixed by the index given at construction,
 * covering three kinds of work: filling Koin modules with definitions, producing updated
 * registration states, and passing a flow with a ten-minute duration to a helper. Most branches
 * take a module, include other modules into it, then for each type build a BeanDefinition under
 * the root scope qualifier, wrap it, declare it, and for singletons also declare it eagerly when
 * the module's createdAtStart flag is set. Some definitions then gain extra types through
 * DefinitionBindings. Branch 21 hands a new instance with index 22 to a scope declaration, so this
 * class also fills that scope, and branches 27 and 28 delegate to the two private helpers. Each
 * branch casts its input to the type it expects, so a wrong argument type fails with a cast
 * exception before any registration happens.
 */
package app.coroutines

import app.koin.p
import app.koin.x
import app.navigation.AppNavigator
import app.navigation.BrowserFilterNavigator
import app.integration.UtmParamsProvider
import app.integration.BoldMarkupFormatter
import app.integration.DarkThemeChecker
import app.integration.AppInfoProvider
import app.content.AppModule
import browser.BrowserConfig
import app.content.CountryConfigHolder
import app.featureflag2.FeatureFlagGateway
import app.featureflag2.FeatureFlagChecker
import app.plugin.settings.RegistryHolderB
import splash.SplashDataSource
import provider.SplashSessionStore
import splash.SplashPrefs
import splash.SplashCacheWriter
import splash.SplashCacheReader
import app.session.LocalStore as SplashCoordinator
import uiapi.ThemeFlag as SplashSetup
import app.splash.di.SplashDataModule
import app.splash.di.SplashDomainModule
import app.splash.di.SplashUiModule
import app.splash.di.SplashNetworkModule
import app.location.LocationProvider
import app.context.ContextGsonHolder as RegionSettingsProvider
import backoff.Backoff
import kotlinx.coroutines.flow.Flow
import app.di.lambda.ArityLambda
import app.di.lambda.ConfigDefinitionA
import app.di.lambda.ConfigDefinitionB
import app.di.lambda.ConfigDefinitionC
import app.di6.KoinDefinitionDispatcher
import app.di6.ModuleLambda
import app.di8.BundleParamsFactory
import app.di8.BonusContinuation
import app.di8.ServiceFactory
import app.di8.AvailablePromotionsFragmentRef
import app.di8.OptInContinuation
import app.di8.DefinitionA
import app.di8.DefinitionB
import app.di8.DefinitionC
import app.di8.DefinitionD
import app.di8.DefinitionE
import app.di8.DefinitionF
import app.di8.DefinitionG
import app.di8.DefinitionH
import app.di8.DefinitionI
import app.di8.DefinitionJ
import org.koin.core.module.Module as ScopeModule
import app.di.factory.FactoryDefinitionWrapper
import app.di.factory.FactoryInstance
import app.di.factory.FactoryInstance2
import app.di.registry.DefaultQualifiers
import app.di.qualifiers.ValueHolder
import app.di.bean.DefinitionOptions
import app.di.bean.BeanDefinition
import app.di.binding.DefinitionBindings
import app.di.scope.KoinScope
import app.common.FeatureFlagStates
import app.installation.InstallationIdSyncer
import app.installation.di.InstallationDefinition
import app.installation.di.InstallationSettingsDefinition
import app.theme3.ThemeResolver
import app.theme3.ThemeController
import app.core.concurrency.RxSchedulers
import app.core.concurrency.CoroutineDispatchers
import localization.core.LocalizationManager
import localization.core.LocalizedStringProvider
import localization3.TextFormatter
import localization3.LanguageStartup
import localization.LocalizationConfigProvider
import app.localization.config.LocalizationConfigFallback
import app.localization.di.LocalizationDefinition
import app.feature.responsevalidation.ValidationDependencies
import app.feature.responsevalidation.ValidationRules
import app.providers.groupone.FeedProviderOne
import app.providers.groupthree.FeedProviderThree
import app.navigation4.FragmentCallbacks
import app.config2.RetryPolicyHolder
import app.content.AppSettingsStore
import app.emit.BonusRepositoryHolder
import app.coroutine.DispatcherScope
import app.coroutine.CoroutineProvider
import analytics.DatabaseProvider
import analytics3.MetricsLocalCache
import appcontracts.UserSessionProvider as MetricsUploader
import app.tracking.TrackingAppInfoSource as AnalyticsSink
import analyticsmodel.AnalyticsDataProvider as AnalyticsManager
import app.theme.ThemeProvider as CrashDefinition
import app.metrics.MetricsRecorder
import analyticscontract.AnalyticsManagerContract as EventTracker
import network.AdvertisingIdInfoProvider
import app.network.ApiClientFactory
import network.ConnectivityObserver
import network.metrics.ClientMetricsSender
import androidx.datastore.core.DataStore as MetricsHandler
import rest.cache.RestCache
import app.sync.FavoritesCacheCleaner
import app.sync.SyncScheduler
import app.sync.worker.SyncWorker
import app.di.sync.SyncDefinition
import app.di3.DispatcherProvider
import app.repo.LazyRepository
import app.config.repository.ConfigRepository
import banner.filter.BannerFilterContext
import app.config.RemoteConfigManager
import moduleapi.ThemeHolder as LoggerSetup
import themeapi.ThemeQuery as ErrorReporter
import hostapi.ThemeSource as ProfileDefinition
import app.di.service.ServiceDefinition
import app.di.definitions.StorageDefinition
import app.di.definitions.NetworkDefinition
import app.di.theme.ThemeDefinition
import app.router.AppRouter
import app.router.di.RouterDefinition
import app.link.UtmParamsSource
import app.text.MarkupFormatter
import app.host.ScopedHost
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import com.norrivia.games.core.CrashlyticsReporter
import com.norrivia.user.feature.registration.common.models.RegistrationState
import app.config.ConfigRepository as BaseFragment2
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState
import org.bouncycastle.crypto.engines.a_2
import org.koin.core.definition.Kind
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Koin module definitions and state-update lambdas, selected by index
class ModuleConfigurer(val index: Int) : (Any?) -> Any? {

    /**
     * The result depends on index alone, and p0 is cast without any check first, so each index may
     * only be invoked with the type its branch expects: a Flow for 0, a Koin Module for the module
     * branches, RegistrationState for 4 to 11, Throwable for 12 and 13, RegistrationKycScanState
     * for 16 and 17, and KoinScope for 22. Indexes 0 to 28 have their own branches, and every
     * other value, negative ones included, reaches the else branch.
     */
    override fun invoke(p0: Any?): Any? {
        when (index) {
            0 -> {
                // A null or non-Flow argument fails this cast, so nothing is passed on to the
                // helper.
                val source = p0 as Flow<*>
                // Ten minutes converts to 600000 whole milliseconds, which goes with the flow and
                // the constant 2 to c_2.b0, and that call's result is returned unchanged.
                return com.bumptech.glide.c_2.b0(
                    source,
                    10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds,
                    2
                )
            }

            // Splash branch: four splash modules are included first, then five singletons are
            // declared, all under the root scope qualifier. Only BrowserConfig gains extra types
            // afterwards.
            1 -> {
                // As in every module branch, a null argument or one of another type throws here,
                // before anything is included.
                val scopeModule = p0 as ScopeModule
                scopeModule.include(
                    SplashDataModule.module,
                    SplashDomainModule.module,
                    SplashUiModule.module,
                    SplashNetworkModule.module
                )

                // This branch uses KoinDefinitionDispatcher indexes 13 to 16 and ModuleLambda
                // index 14. Across this file, no index value is repeated for the same factory
                // class (KoinDefinitionDispatcher, ModuleLambda, ArityLambda or ServiceFactory),
                // so a new definition takes a number not yet used for its class.
                val singleFactory1 = KoinDefinitionDispatcher(13)
                val name1 = DefaultQualifiers.rootScopeQualifier
                // kind1 and secondaryTypes1 are shared by all five definitions in this branch. The
                // secondary-type list passed to BeanDefinition is empty here, so any extra types
                // come only from the DefinitionBindings call further down.
                val kind1 = Kind.Singleton
                val secondaryTypes1 = emptyList<Any>()
                // SplashCoordinator is this file's import alias for app.session.LocalStore, so the
                // definition is keyed by that class. As in every definition in this file, null is
                // the third argument.
                val beanDefinition1 = BeanDefinition(
                    name1,
                    SplashCoordinator::class,
                    null,
                    singleFactory1,
                    kind1,
                    secondaryTypes1
                )

                // Every Singleton definition in this file is wrapped in FactoryDefinitionWrapper
                // with 0 as the second argument. The Factory kinds use FactoryInstance instead,
                // and the one Scoped kind uses FactoryInstance2.
                val factoryInstanceFactory1 = FactoryDefinitionWrapper(beanDefinition1, 0)
                scopeModule.declareFactory(factoryInstanceFactory1)

                // declareFactory always runs. declareSingle runs in addition, with the same
                // wrapper object, only when the module's createdAtStart flag is true, which under
                // Koin's rule makes the singleton get built when the container starts rather than
                // on first request.
                val createEagerInstances1 = scopeModule.createdAtStart
                if (createEagerInstances1) {
                    scopeModule.declareSingle(factoryInstanceFactory1)
                }

                // BrowserConfig is the only definition in this branch built by ModuleLambda rather
                // than KoinDefinitionDispatcher, and it reuses kind1 and secondaryTypes1 from the
                // first definition.
                val singleFactory2 = ModuleLambda(2, 14)
                val name2 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition2 = BeanDefinition(
                    name2,
                    BrowserConfig::class,
                    null,
                    singleFactory2,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstanceFactory2 = FactoryDefinitionWrapper(beanDefinition2, 0)
                scopeModule.declareFactory(factoryInstanceFactory2)

                val createEagerInstances2 = scopeModule.createdAtStart
                if (createEagerInstances2) {
                    scopeModule.declareSingle(factoryInstanceFactory2)
                }

                // a_2.p receives the module, the BrowserConfig wrapper declared just above and a
                // string literal. Its result and the classes SplashCacheWriter and
                // SplashSessionStore go to DefinitionBindings.bindAll, so both types are attached
                // to BrowserConfig's definition instead of getting definitions of their own.
                DefinitionBindings.bindAll(
                    a_2.p(scopeModule, factoryInstanceFactory2, "<this>"),
                    arrayOf(
                        SplashCacheWriter::class,
                        SplashSessionStore::class
                    )
                )

                // SplashPrefs takes KoinDefinitionDispatcher index 14 and follows the same
                // declare-then-eager pattern with no binding.
                val singleFactory3 = KoinDefinitionDispatcher(14)
                val name3 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition3 = BeanDefinition(
                    name3,
                    SplashPrefs::class,
                    null,
                    singleFactory3,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstanceFactory3 = FactoryDefinitionWrapper(beanDefinition3, 0)
                scopeModule.declareFactory(factoryInstanceFactory3)

                val createEagerInstances3 = scopeModule.createdAtStart
                if (createEagerInstances3) {
                    scopeModule.declareSingle(factoryInstanceFactory3)
                }

                // SplashDataSource is built by dispatcher index 15 and gets no extra types.
                val singleFactory4 = KoinDefinitionDispatcher(15)
                val name4 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition4 = BeanDefinition(
                    name4,
                    SplashDataSource::class,
                    null,
                    singleFactory4,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstanceFactory4 = FactoryDefinitionWrapper(beanDefinition4, 0)
                scopeModule.declareFactory(factoryInstanceFactory4)

                val createEagerInstances4 = scopeModule.createdAtStart
                if (createEagerInstances4) {
                    scopeModule.declareSingle(factoryInstanceFactory4)
                }

                // SplashCacheReader takes dispatcher index 16. It is declared after
                // SplashCacheWriter was bound to BrowserConfig, so the two are separate
                // definitions.
                val singleFactory5 = KoinDefinitionDispatcher(16)
                val name5 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition5 = BeanDefinition(
                    name5,
                    SplashCacheReader::class,
                    null,
                    singleFactory5,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstanceFactory5 = FactoryDefinitionWrapper(beanDefinition5, 0)
                scopeModule.declareFactory(factoryInstanceFactory5)

                val createEagerInstances5 = scopeModule.createdAtStart
                if (createEagerInstances5) {
                    scopeModule.declareSingle(factoryInstanceFactory5)
                }

                // Each module branch returns Unit, so the caller sees only what was added to the
                // module.
                return Unit
            }

            // Three provider modules are included before the AppNavigator singleton is registered.
            2 -> {
                val scopeModule = p0 as ScopeModule
                val modules = arrayOf(
                    FeedProviderOne.PROVIDER,
                    FeedProviderThree.PROVIDER,
                    RegistryHolderB.factory
                )
                // The spread operator turns the array into include's vararg, keeping the order
                // FeedProviderOne, FeedProviderThree, then RegistryHolderB.
                scopeModule.include(*modules)

                // ModuleLambda index 15 supplies AppNavigator. The first argument is 2 for every
                // ModuleLambda and every ArityLambda constructed in this file.
                val singleFactory = ModuleLambda(2, 15)
                val name = DefaultQualifiers.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<Any>()
                val beanDefinition = BeanDefinition(
                    name,
                    AppNavigator::class,
                    null,
                    singleFactory,
                    kind,
                    secondaryTypes
                )

                val factoryInstanceFactory = FactoryDefinitionWrapper(beanDefinition, 0)
                scopeModule.declareFactory(factoryInstanceFactory)

                val createEagerInstances = scopeModule.createdAtStart
                if (createEagerInstances) {
                    scopeModule.declareSingle(factoryInstanceFactory)
                }

                // DefinitionOptions is built from the module and the wrapper only after the eager
                // check. The same step follows many singleton declarations below, and where it
                // appears it comes last for its definition.
                DefinitionOptions(scopeModule, factoryInstanceFactory)
                return Unit
            }

            // Registers four singletons without including any module: AppSettingsStore,
            // BonusRepositoryHolder, FeatureFlagGateway and FeatureFlagChecker, supplied by
            // ModuleLambda indexes 16, 17, 18 and 19 in that order.
            3 -> {
                val scopeModule = p0 as ScopeModule
                val lambda1 = ModuleLambda(2, 16)
                val name1 = DefaultQualifiers.rootScopeQualifier
                val kind1 = Kind.Singleton
                val secondaryTypes1 = emptyList<Any>()
                val beanDefinition1 = BeanDefinition(
                    name1,
                    AppSettingsStore::class,
                    null,
                    lambda1,
                    kind1,
                    secondaryTypes1
                )

                // Each of the four wrappers in this branch goes through the same three steps in
                // the same order: declareFactory, the createdAtStart check, then
                // DefinitionOptions.
                val factoryInstance1 = FactoryDefinitionWrapper(beanDefinition1, 0)
                scopeModule.declareFactory(factoryInstance1)

                val eagerInstance1 = scopeModule.createdAtStart
                if (eagerInstance1) {
                    scopeModule.declareSingle(factoryInstance1)
                }

                DefinitionOptions(scopeModule, factoryInstance1)

                // BonusRepositoryHolder reuses kind1 and secondaryTypes1, so it is a Singleton
                // with no secondary types, like the others.
                val lambda2 = ModuleLambda(2, 17)
                val name2 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition2 = BeanDefinition(
                    name2,
                    BonusRepositoryHolder::class,
                    null,
                    lambda2,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance2 = FactoryDefinitionWrapper(beanDefinition2, 0)
                scopeModule.declareFactory(factoryInstance2)

                val eagerInstance2 = scopeModule.createdAtStart
                if (eagerInstance2) {
                    scopeModule.declareSingle(factoryInstance2)
                }

                DefinitionOptions(scopeModule, factoryInstance2)

                // FeatureFlagGateway and FeatureFlagChecker are registered as separate definitions
                // with no binding between them, so neither type is attached to the other's
                // definition.
                val lambda3 = ModuleLambda(2, 18)
                val name3 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition3 = BeanDefinition(
                    name3,
                    FeatureFlagGateway::class,
                    null,
                    lambda3,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance3 = FactoryDefinitionWrapper(beanDefinition3, 0)
                scopeModule.declareFactory(factoryInstance3)

                val eagerInstance3 = scopeModule.createdAtStart
                if (eagerInstance3) {
                    scopeModule.declareSingle(factoryInstance3)
                }

                DefinitionOptions(scopeModule, factoryInstance3)

                val lambda4 = ModuleLambda(2, 19)
                val name4 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition4 = BeanDefinition(
                    name4,
                    FeatureFlagChecker::class,
                    null,
                    lambda4,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance4 = FactoryDefinitionWrapper(beanDefinition4, 0)
                scopeModule.declareFactory(factoryInstance4)

                val eagerInstance4 = scopeModule.createdAtStart
                if (eagerInstance4) {
                    scopeModule.declareSingle(factoryInstance4)
                }

                DefinitionOptions(scopeModule, factoryInstance4)
                return Unit
            }

            // Returns a new RegistrationState from copyWithDefaults with null as the step argument
            // and true as the flag after it. Branches 4 and 5 pass the same argument list, so for
            // the same input state they return equal results.
            4 -> {
                val state = p0 as RegistrationState
                // The last two arguments, 0 and 2147483645, are passed exactly as written.
                // Branches 4, 5, 9 and 10 share that final value, while the branches that pass a
                // step use other final values.
                return RegistrationState.copyWithDefaults(
                    state, null, true, null, null, null, null, null, null, false, null, null,
                    null, null, false, false, false, false, false, null, null, null, null, null, false, null,
                    false, false, null, null, null, 0, 2147483645
                )
            }

            // Same call and arguments as branch 4.
            5 -> {
                val state = p0 as RegistrationState
                return RegistrationState.copyWithDefaults(
                    state, null, true, null, null, null, null, null, null, false, null, null,
                    null, null, false, false, false, false, false, null, null, null, null, null, false, null,
                    false, false, null, null, null, 0, 2147483645
                )
            }

            // Passes RegistrationStepType.THIRD as the step and false after it. Apart from the
            // step, its argument list matches branch 8, which passes FIRST, including the final
            // 2147483646.
            6 -> {
                val state = p0 as RegistrationState
                return RegistrationState.copyWithDefaults(
                    state, RegistrationStepType.THIRD, false, null, null, null, null, null,
                    null, false, null, null, null, null, false, false, false, false, false, null, null, null,
                    null, null, false, null, false, false, null, null, null, 0, 2147483646
                )
            }

            // Uses the FIRST step like branch 8 but differs in two places: the tenth argument,
            // counting the state as first, is true rather than false, and the final argument is
            // 2147483390 rather than 2147483646.
            7 -> {
                val state = p0 as RegistrationState
                return RegistrationState.copyWithDefaults(
                    state, RegistrationStepType.FIRST, false, null, null, null, null, null,
                    null, true, null, null, null, null, false, false, false, false, false, null, null, null,
                    null, null, false, null, false, false, null, null, null, 0, 2147483390
                )
            }

            // FIRST step with every other flag false; this is the argument list that branches 6, 7
            // and 11 are compared against.
            8 -> {
                val state = p0 as RegistrationState
                return RegistrationState.copyWithDefaults(
                    state, RegistrationStepType.FIRST, false, null, null, null, null, null,
                    null, false, null, null, null, null, false, false, false, false, false, null, null, null,
                    null, null, false, null, false, false, null, null, null, 0, 2147483646
                )
            }

            // Matches branches 4 and 5 in every argument except the third, which is false here
            // instead of true.
            9 -> {
                val state1 = p0 as RegistrationState
                return RegistrationState.copyWithDefaults(
                    state1, null, false, null, null, null, null, null, null, false, null,
                    null, null, null, false, false, false, false, false, null, null, null, null, null, false,
                    null, false, false, null, null, null, 0, 2147483645
                )
            }

            // Passes exactly the same arguments as branch 9, so both branches produce the same
            // state from the same input.
            10 -> {
                val state = p0 as RegistrationState
                return RegistrationState.copyWithDefaults(
                    state, null, false, null, null, null, null, null, null, false, null,
                    null, null, null, false, false, false, false, false, null, null, null, null, null, false,
                    null, false, false, null, null, null, 0, 2147483645
                )
            }

            // Passes RegistrationStepType.SECOND. The list matches branch 8 except for the step
            // and the final value, 2013265918.
            11 -> {
                val state = p0 as RegistrationState
                return RegistrationState.copyWithDefaults(
                    state, RegistrationStepType.SECOND, false, null, null, null, null, null,
                    null, false, null, null, null, null, false, false, false, false, false, null, null, null,
                    null, null, false, null, false, false, null, null, null, 0, 2013265918
                )
            }

            // Takes a Throwable and returns Unit without reading it. A null argument or any
            // non-Throwable makes the cast throw instead of returning.
            12 -> {
                p0 as Throwable
                return Unit
            }

            // Handled the same way as branch 12: the cast is the only check, and the Throwable is
            // then dropped.
            13 -> {
                p0 as Throwable
                return Unit
            }

            // Includes the three ConfigDefinition modules and RetryPolicyHolder's module, then
            // registers BrowserFilterNavigator as a singleton from ModuleLambda index 20.
            14 -> {
                val scopeModule = p0 as ScopeModule
                scopeModule.include(
                    ConfigDefinitionA.module,
                    ConfigDefinitionB.module,
                    ConfigDefinitionC.module,
                    RetryPolicyHolder.module
                )

                val lambda = ModuleLambda(2, 20)
                val name = DefaultQualifiers.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<Any>()
                val beanDefinition = BeanDefinition(
                    name,
                    BrowserFilterNavigator::class,
                    null,
                    lambda,
                    kind,
                    secondaryTypes
                )

                val factoryInstance = FactoryDefinitionWrapper(beanDefinition, 0)
                scopeModule.declareFactory(factoryInstance)

                val eagerInstance = scopeModule.createdAtStart
                if (eagerInstance) {
                    scopeModule.declareSingle(factoryInstance)
                }

                // Like the other single-definition branches, DefinitionOptions is the last step
                // before returning.
                DefinitionOptions(scopeModule, factoryInstance)
                return Unit
            }

            // After ThemeDefinition's module is included, registers ThemeController, ThemeResolver
            // and DarkThemeChecker from KoinDefinitionDispatcher indexes 17, 18 and 19. Each
            // definition has its own kind and empty list variables, though all three kinds are
            // Singleton, and the eager check reads createdAtStart inline.
            15 -> {
                val scopeModule = p0 as ScopeModule
                scopeModule.include(ThemeDefinition.module)

                val koinDefFactory1 = KoinDefinitionDispatcher(17)

                // Register ThemeController singleton
                val name1 = DefaultQualifiers.rootScopeQualifier
                val kind1 = Kind.Singleton
                val types1 = emptyList<Any>()
                val themeControllerDef = BeanDefinition(
                    name1,
                    ThemeController::class,
                    null,
                    koinDefFactory1,
                    kind1,
                    types1
                )
                val themeControllerFactory = FactoryDefinitionWrapper(themeControllerDef, 0)
                scopeModule.declareFactory(themeControllerFactory)
                if (scopeModule.createdAtStart) {
                    scopeModule.declareSingle(themeControllerFactory)
                }

                // Register ThemeResolver singleton
                val koinDefFactory2 = KoinDefinitionDispatcher(18)
                val name2 = DefaultQualifiers.rootScopeQualifier
                val kind2 = Kind.Singleton
                val types2 = emptyList<Any>()
                val themeResolverDef = BeanDefinition(
                    name2,
                    ThemeResolver::class,
                    null,
                    koinDefFactory2,
                    kind2,
                    types2
                )
                val themeResolverFactory = FactoryDefinitionWrapper(themeResolverDef, 0)
                scopeModule.declareFactory(themeResolverFactory)
                if (scopeModule.createdAtStart) {
                    scopeModule.declareSingle(themeResolverFactory)
                }

                // Register DarkThemeChecker singleton
                val koinDefFactory3 = KoinDefinitionDispatcher(19)
                val name3 = DefaultQualifiers.rootScopeQualifier
                val kind3 = Kind.Singleton
                val types3 = emptyList<Any>()
                val darkThemeCheckerDef = BeanDefinition(
                    name3,
                    DarkThemeChecker::class,
                    null,
                    koinDefFactory3,
                    kind3,
                    types3
                )
                val darkThemeCheckerFactory = FactoryDefinitionWrapper(darkThemeCheckerDef, 0)
                scopeModule.declareFactory(darkThemeCheckerFactory)
                if (scopeModule.createdAtStart) {
                    scopeModule.declareSingle(darkThemeCheckerFactory)
                }

                // Bind the DarkThemeChecker definition to its secondary types
                val moduleInstance = DefinitionOptions(scopeModule, darkThemeCheckerFactory)
                DefinitionBindings.bindAll(
                    moduleInstance,
                    arrayOf(
                        ProfileDefinition::class,
                        CrashDefinition::class,
                        RemoteConfigManager::class,
                        LoggerSetup::class,
                        ErrorReporter::class,
                        SplashSetup::class
                    )
                )

                return Unit
            }

            // Copies the KYC scan state with true, null and 2 after the state. Branch 17 differs
            // only in passing false as the first value.
            16 -> {
                val state = p0 as RegistrationKycScanState
                return RegistrationKycScanState.copyWithDefaults(state, true, null, 2)
            }

            // Same call as branch 16 with the boolean set to false, so applying 16 and then 17
            // leaves that flag false.
            17 -> {
                val state = p0 as RegistrationKycScanState
                return RegistrationKycScanState.copyWithDefaults(state, false, null, 2)
            }

            // Registers two singletons that are each bound to one extra type, then two
            // Factory-kind definitions. The ModuleLambda indexes run 23, 24, 21, 22 in
            // registration order, so an index does not follow a definition's position.
            18 -> {
                val scopeModule = p0 as ScopeModule
                // CoroutineProvider is built by ModuleLambda index 23 and then has DispatcherScope
                // attached through a_2.p and DefinitionBindings.bind.
                val singleFactory = ModuleLambda(2, 23)
                val name = DefaultQualifiers.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<Any>()
                val beanDefinition = BeanDefinition(
                    name,
                    CoroutineProvider::class,
                    null,
                    singleFactory,
                    kind,
                    secondaryTypes
                )

                val factoryInstanceFactory = FactoryDefinitionWrapper(beanDefinition, 0)
                scopeModule.declareFactory(factoryInstanceFactory)

                val createEagerInstances = scopeModule.createdAtStart
                if (createEagerInstances) {
                    scopeModule.declareSingle(factoryInstanceFactory)
                }

                // Bind the CoroutineProvider definition to DispatcherScope
                DefinitionBindings.bind(
                    a_2.p(scopeModule, factoryInstanceFactory, "<this>"),
                    DispatcherScope::class
                )

                // BaseFragment2 is this file's import alias for app.config.ConfigRepository, which
                // is a different class from the app.config.repository.ConfigRepository it is bound
                // to below.
                val singleFactory2 = ModuleLambda(2, 24)
                val name2 = DefaultQualifiers.rootScopeQualifier
                val kind2 = Kind.Singleton
                val secondaryTypes2 = emptyList<Any>()
                val beanDefinition2 = BeanDefinition(
                    name2,
                    BaseFragment2::class,
                    null,
                    singleFactory2,
                    kind2,
                    secondaryTypes2
                )

                val factoryInstanceFactory2 = FactoryDefinitionWrapper(beanDefinition2, 0)
                scopeModule.declareFactory(factoryInstanceFactory2)

                val createEagerInstances2 = scopeModule.createdAtStart
                if (createEagerInstances2) {
                    scopeModule.declareSingle(factoryInstanceFactory2)
                }

                // Bind the BaseFragment2 definition to ConfigRepository
                DefinitionBindings.bind(
                    a_2.p(scopeModule, factoryInstanceFactory2, "<this>"),
                    ConfigRepository::class
                )

                // Kind.Factory means that, under Koin's rule, a new LazyRepository is built on
                // each request. For that reason the definition is wrapped in FactoryInstance and
                // has no createdAtStart step.
                val singleFactory3 = ModuleLambda(2, 21)
                val name3 = DefaultQualifiers.rootScopeQualifier
                val kind3 = Kind.Factory
                val secondaryTypes3 = emptyList<Any>()
                val beanDefinition3 = BeanDefinition(
                    name3,
                    LazyRepository::class,
                    null,
                    singleFactory3,
                    kind3,
                    secondaryTypes3
                )

                val factoryInstance3 = FactoryInstance(beanDefinition3, 0)
                scopeModule.declareFactory(factoryInstance3)

                // DefinitionOptions still follows the Factory-kind declaration, as it does for the
                // singletons.
                DefinitionOptions(scopeModule, factoryInstance3)

                val singleFactory4 = ModuleLambda(2, 22)
                val name4 = DefaultQualifiers.rootScopeQualifier
                val kind4 = Kind.Factory
                val secondaryTypes4 = emptyList<Any>()
                val beanDefinition4 = BeanDefinition(
                    name4,
                    BannerFilterContext::class,
                    null,
                    singleFactory4,
                    kind4,
                    secondaryTypes4
                )

                // BannerFilterContext's wrapper is never passed to declareFactory directly.
                // Instead a_2.x receives the module and the wrapper, each twice, plus the string
                // literal, and BannerFilterContext gets no eager step and no DefinitionOptions.
                val factoryInstance2 = FactoryInstance(beanDefinition4, 0)
                a_2.x(scopeModule, factoryInstance2, scopeModule, factoryInstance2, "<this>")

                return Unit
            }

            // Registers seven singletons from three factory classes: ModuleLambda 25 to 29 for
            // FavoritesCacheCleaner, RestCache, SyncScheduler, ValidationDependencies and
            // ValidationRules, ArityLambda index 0 for AdvertisingIdInfoProvider, and
            // KoinDefinitionDispatcher 20 for MetricsHandler.
            19 -> {
                val scopeModule = p0 as ScopeModule
                val singleFactory1 = ModuleLambda(2, 25)
                val name1 = DefaultQualifiers.rootScopeQualifier
                val kind1 = Kind.Singleton
                val secondaryTypes1 = emptyList<Any>()
                val beanDefinition1 = BeanDefinition(
                    name1,
                    FavoritesCacheCleaner::class,
                    null,
                    singleFactory1,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance1 = FactoryDefinitionWrapper(beanDefinition1, 0)
                scopeModule.declareFactory(factoryInstance1)

                val createEagerInstances1 = scopeModule.createdAtStart
                if (createEagerInstances1) {
                    scopeModule.declareSingle(factoryInstance1)
                }

                // Each of the first five definitions ends with DefinitionOptions. The last two
                // instead end with a binding or with nothing.
                DefinitionOptions(scopeModule, factoryInstance1)

                val singleFactory2 = ModuleLambda(2, 26)
                val name2 = DefaultQualifiers.rootScopeQualifier
                val kind2 = Kind.Singleton
                val secondaryTypes2 = emptyList<Any>()
                val beanDefinition2 = BeanDefinition(
                    name2,
                    RestCache::class,
                    null,
                    singleFactory2,
                    kind2,
                    secondaryTypes2
                )

                val factoryInstance2 = FactoryDefinitionWrapper(beanDefinition2, 0)
                scopeModule.declareFactory(factoryInstance2)

                val createEagerInstances2 = scopeModule.createdAtStart
                if (createEagerInstances2) {
                    scopeModule.declareSingle(factoryInstance2)
                }

                DefinitionOptions(scopeModule, factoryInstance2)

                // SyncScheduler is registered here as a plain singleton. SyncWorker, which branch
                // 25 registers, is a separate definition.
                val singleFactory3 = ModuleLambda(2, 27)
                val name3 = DefaultQualifiers.rootScopeQualifier
                val kind3 = Kind.Singleton
                val secondaryTypes3 = emptyList<Any>()
                val beanDefinition3 = BeanDefinition(
                    name3,
                    SyncScheduler::class,
                    null,
                    singleFactory3,
                    kind3,
                    secondaryTypes3
                )

                val factoryInstance3 = FactoryDefinitionWrapper(beanDefinition3, 0)
                scopeModule.declareFactory(factoryInstance3)

                val createEagerInstances3 = scopeModule.createdAtStart
                if (createEagerInstances3) {
                    scopeModule.declareSingle(factoryInstance3)
                }

                DefinitionOptions(scopeModule, factoryInstance3)

                val singleFactory4 = ModuleLambda(2, 28)
                val name4 = DefaultQualifiers.rootScopeQualifier
                val kind4 = Kind.Singleton
                val secondaryTypes4 = emptyList<Any>()
                val beanDefinition4 = BeanDefinition(
                    name4,
                    ValidationDependencies::class,
                    null,
                    singleFactory4,
                    kind4,
                    secondaryTypes4
                )

                val factoryInstance4 = FactoryDefinitionWrapper(beanDefinition4, 0)
                scopeModule.declareFactory(factoryInstance4)

                val createEagerInstances4 = scopeModule.createdAtStart
                if (createEagerInstances4) {
                    scopeModule.declareSingle(factoryInstance4)
                }

                DefinitionOptions(scopeModule, factoryInstance4)

                val singleFactory5 = ModuleLambda(2, 29)
                val name5 = DefaultQualifiers.rootScopeQualifier
                val kind5 = Kind.Singleton
                val secondaryTypes5 = emptyList<Any>()
                val beanDefinition5 = BeanDefinition(
                    name5,
                    ValidationRules::class,
                    null,
                    singleFactory5,
                    kind5,
                    secondaryTypes5
                )

                val factoryInstance5 = FactoryDefinitionWrapper(beanDefinition5, 0)
                scopeModule.declareFactory(factoryInstance5)

                val createEagerInstances5 = scopeModule.createdAtStart
                if (createEagerInstances5) {
                    scopeModule.declareSingle(factoryInstance5)
                }

                DefinitionOptions(scopeModule, factoryInstance5)

                // ArityLambda(2, 0) is the first use of ArityLambda in the index order. Its
                // indexes continue across later branches up to 10 in the else branch.
                val singleFactory6 = ArityLambda(2, 0)
                val name6 = DefaultQualifiers.rootScopeQualifier
                val kind6 = Kind.Singleton
                val secondaryTypes6 = emptyList<Any>()
                val beanDefinition6 = BeanDefinition(
                    name6,
                    AdvertisingIdInfoProvider::class,
                    null,
                    singleFactory6,
                    kind6,
                    secondaryTypes6
                )

                val factoryInstance6 = FactoryDefinitionWrapper(beanDefinition6, 0)
                scopeModule.declareFactory(factoryInstance6)

                val createEagerInstances6 = scopeModule.createdAtStart
                if (createEagerInstances6) {
                    scopeModule.declareSingle(factoryInstance6)
                }

                // `ConnectivityObserver` is attached to the `AdvertisingIdInfoProvider` singleton, so
                // both types share one instance, created under the same eager rule.
                DefinitionBindings.bind(
                    a_2.p(scopeModule, factoryInstance6, "<this>"),
                    ConnectivityObserver::class
                )

                // MetricsHandler is the import alias for androidx.datastore.core.DataStore. A
                // Kotlin class literal carries no type arguments, so this singleton is registered
                // under the DataStore class itself, whatever its element type.
                val singleFactory7 = KoinDefinitionDispatcher(20)
                val name7 = DefaultQualifiers.rootScopeQualifier
                val kind7 = Kind.Singleton
                val secondaryTypes7 = emptyList<Any>()
                val beanDefinition7 = BeanDefinition(
                    name7,
                    MetricsHandler::class,
                    null,
                    singleFactory7,
                    kind7,
                    secondaryTypes7
                )

                val factoryInstance7 = FactoryDefinitionWrapper(beanDefinition7, 0)
                scopeModule.declareFactory(factoryInstance7)

                val createEagerInstances7 = scopeModule.createdAtStart
                if (createEagerInstances7) {
                    scopeModule.declareSingle(factoryInstance7)
                }

                return Unit
            }

            // Registers LocationProvider, RegionSettingsProvider, CoroutineDispatchers,
            // RxSchedulers and the coroutine scope as singletons, and Backoff as a Factory-kind
            // definition. RegionSettingsProvider is the import alias for
            // app.context.ContextGsonHolder.
            20 -> {
                val scopeModule = p0 as ScopeModule
                val singleFactory1 = KoinDefinitionDispatcher(21)
                val name1 = DefaultQualifiers.rootScopeQualifier
                val kind1 = Kind.Singleton
                val secondaryTypes1 = emptyList<Any>()
                val beanDefinition1 = BeanDefinition(
                    name1,
                    LocationProvider::class,
                    null,
                    singleFactory1,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance1 = FactoryDefinitionWrapper(beanDefinition1, 0)
                scopeModule.declareFactory(factoryInstance1)

                val createEagerInstances1 = scopeModule.createdAtStart
                if (createEagerInstances1) {
                    scopeModule.declareSingle(factoryInstance1)
                }

                // The RegionSettingsProvider definition reuses kind1 and secondaryTypes1 from
                // LocationProvider.
                val singleFactory2 = KoinDefinitionDispatcher(22)
                val name2 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition2 = BeanDefinition(
                    name2,
                    RegionSettingsProvider::class,
                    null,
                    singleFactory2,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance2 = FactoryDefinitionWrapper(beanDefinition2, 0)
                scopeModule.declareFactory(factoryInstance2)

                val createEagerInstances2 = scopeModule.createdAtStart
                if (createEagerInstances2) {
                    scopeModule.declareSingle(factoryInstance2)
                }

                // Backoff is the one non-singleton in this branch. It has its own kind3 and its
                // own empty list, is wrapped in FactoryInstance and has no eager check, so each
                // request builds a new instance under Koin's factory rule.
                val singleFactory3 = KoinDefinitionDispatcher(23)
                val name3 = DefaultQualifiers.rootScopeQualifier
                val kind3 = Kind.Factory
                val secondaryTypes3 = emptyList<Any>()
                val beanDefinition3 = BeanDefinition(
                    name3,
                    Backoff::class,
                    null,
                    singleFactory3,
                    kind3,
                    secondaryTypes3
                )

                val factoryInstance3 = FactoryInstance(beanDefinition3, 0)
                scopeModule.declareFactory(factoryInstance3)

                // CoroutineDispatchers takes dispatcher index 25 and RxSchedulers takes 24, so the
                // index order differs from the registration order. Keep each type with its own
                // number when moving these blocks.
                val singleFactory4 = KoinDefinitionDispatcher(25)
                val name4 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition4 = BeanDefinition(
                    name4,
                    CoroutineDispatchers::class,
                    null,
                    singleFactory4,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance4 = FactoryDefinitionWrapper(beanDefinition4, 0)
                scopeModule.declareFactory(factoryInstance4)

                // From here the eager-flag variables are numbered 3, 4 and 5 while the wrappers
                // are 4, 5 and 6, because Backoff had no eager check.
                val createEagerInstances3 = scopeModule.createdAtStart
                if (createEagerInstances3) {
                    scopeModule.declareSingle(factoryInstance4)
                }

                val singleFactory5 = KoinDefinitionDispatcher(24)
                val name5 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition5 = BeanDefinition(
                    name5,
                    RxSchedulers::class,
                    null,
                    singleFactory5,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance5 = FactoryDefinitionWrapper(beanDefinition5, 0)
                scopeModule.declareFactory(factoryInstance5)

                val createEagerInstances4 = scopeModule.createdAtStart
                if (createEagerInstances4) {
                    scopeModule.declareSingle(factoryInstance5)
                }

                // AppCoroutineScope is the import alias for kotlinx.coroutines.CoroutineScope, so
                // one shared scope object is registered under that interface from dispatcher index
                // 26.
                val singleFactory6 = KoinDefinitionDispatcher(26)
                val name6 = DefaultQualifiers.rootScopeQualifier
                val beanDefinition6 = BeanDefinition(
                    name6,
                    AppCoroutineScope::class,
                    null,
                    singleFactory6,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstance6 = FactoryDefinitionWrapper(beanDefinition6, 0)
                scopeModule.declareFactory(factoryInstance6)

                val createEagerInstances5 = scopeModule.createdAtStart
                if (createEagerInstances5) {
                    scopeModule.declareSingle(factoryInstance6)
                }

                return Unit
            }

            // Registers LanguageStartup as a singleton from ArityLambda index 1, then declares a
            // scope keyed by ScopedHost's class whose contents come from this same class at index
            // 22.
            21 -> {
                val scopeModule = p0 as ScopeModule
                val lambda = ArityLambda(2, 1)
                val qualifier = DefaultQualifiers.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<Any>()

                val beanDefinition = BeanDefinition(
                    qualifier,
                    LanguageStartup::class,
                    null,
                    lambda,
                    kind,
                    secondaryTypes
                )

                val factory = FactoryDefinitionWrapper(beanDefinition, 0)
                scopeModule.declareFactory(factory)

                val isEagerInstance = scopeModule.createdAtStart
                if (isEagerInstance) {
                    scopeModule.declareSingle(factory)
                }

                // DefinitionOptions for LanguageStartup is stored in a local that nothing later
                // reads, so the step runs only for whatever its constructor does.
                val options = DefinitionOptions(scopeModule, factory)

                // ValueHolder wraps ScopedHost::class to serve as the scope's qualifier. Branch 22
                // reads the qualifier back from the KoinScope it receives rather than using the
                // root qualifier.
                val scopeQualifier = ValueHolder(ScopedHost::class)
                // A fresh ModuleConfigurer with index 22 is passed to scope() as the block that
                // fills the scope. Branch 22 is the code that runs whenever that block is invoked
                // with the scope.
                val scopeDefinition = ModuleConfigurer(22)
                scopeModule.scope(scopeQualifier, scopeDefinition)
                return Unit
            }

            22 -> {
                // Receives the scope object rather than a module. It uses that scope's qualifier
                // and Kind.Scoped, so under Koin's scoped rule FragmentCallbacks gets one instance
                // for each live scope instance rather than one for the whole app.
                val koinScope = p0 as KoinScope
                val dispatcher = KoinDefinitionDispatcher(27)
                val qualifier = koinScope.scopeQualifier
                val kind = Kind.Scoped
                val emptyList = emptyList<Any>()
                val beanDefinition = BeanDefinition(
                    qualifier,
                    FragmentCallbacks::class,
                    null,
                    dispatcher,
                    kind,
                    emptyList
                )
                // FactoryInstance2 takes only the definition, with no index argument. It is
                // declared on koinScope.module, and no eager step applies to this scoped
                // definition.
                val factoryInstance = FactoryInstance2(beanDefinition)
                koinScope.module.declareFactory(factoryInstance)
                return Unit
            }

            // After including DispatcherProvider's module, registers eight singletons that share
            // one qualifier, kind and empty type list. The factory class changes partway:
            // KoinDefinitionDispatcher 28 and 29, then ArityLambda 2 and 3, then ServiceFactory 0
            // to 3.
            23 -> {
                val scopeModule = p0 as ScopeModule
                scopeModule.include(DispatcherProvider.module)

                val koinDefinitionDispatcher = KoinDefinitionDispatcher(28)
                val qualifier = DefaultQualifiers.rootScopeQualifier
                val kind = Kind.Singleton
                val emptyValues = emptyList<Any>()
                val definition1 = BeanDefinition(
                    qualifier,
                    DatabaseProvider::class,
                    null,
                    koinDefinitionDispatcher,
                    kind,
                    emptyValues
                )
                val factory1 = FactoryDefinitionWrapper(definition1, 0)
                scopeModule.declareFactory(factory1)

                val b = scopeModule.createdAtStart
                if (b) {
                    scopeModule.declareSingle(factory1)
                }

                val koinDefinitionDispatcher2 = KoinDefinitionDispatcher(29)
                // MetricsUploader is the import alias for appcontracts.UserSessionProvider,
                // registered here from dispatcher index 29.
                val definition2 = BeanDefinition(
                    qualifier,
                    MetricsUploader::class,
                    null,
                    koinDefinitionDispatcher2,
                    kind,
                    emptyValues
                )
                val factory2 = FactoryDefinitionWrapper(definition2, 0)
                scopeModule.declareFactory(factory2)

                val b2 = scopeModule.createdAtStart
                if (b2) {
                    scopeModule.declareSingle(factory2)
                }

                val arityLambda1 = ArityLambda(2, 2)
                val definition3 = BeanDefinition(
                    qualifier,
                    UtmParamsProvider::class,
                    null,
                    arityLambda1,
                    kind,
                    emptyValues
                )
                val factory3 = FactoryDefinitionWrapper(definition3, 0)
                scopeModule.declareFactory(factory3)

                val b3 = scopeModule.createdAtStart
                if (b3) {
                    scopeModule.declareSingle(factory3)
                }

                // a_2.p receives the UtmParamsProvider wrapper, and its result is bound to
                // UtmParamsSource, so that second type is attached to the UtmParamsProvider
                // definition.
                val module1 = a_2.p(scopeModule, factory3, "<this>")
                val klass1 = UtmParamsSource::class
                DefinitionBindings.bind(module1, klass1)

                val arityLambda2 = ArityLambda(2, 3)
                val definition4 = BeanDefinition(
                    qualifier,
                    AppInfoProvider::class,
                    null,
                    arityLambda2,
                    kind,
                    emptyValues
                )
                val factory4 = FactoryDefinitionWrapper(definition4, 0)
                scopeModule.declareFactory(factory4)

                val b4 = scopeModule.createdAtStart
                if (b4) {
                    scopeModule.declareSingle(factory4)
                }

                // The AppInfoProvider definition is attached to three more types:
                // MetricsLocalCache plus the aliases AnalyticsSink
                // (app.tracking.TrackingAppInfoSource) and AnalyticsManager
                // (analyticsmodel.AnalyticsDataProvider).
                val module2 = a_2.p(scopeModule, factory4, "<this>")
                val klassArray = arrayOf(
                    MetricsLocalCache::class,
                    AnalyticsSink::class,
                    AnalyticsManager::class
                )
                DefinitionBindings.bindAll(module2, klassArray)

                // ServiceFactory begins at 0 here. Its indexes continue through branches 24 and 25
                // and the two helpers, up to 9.
                val serviceFactory1 = ServiceFactory(0)
                val definition5 = BeanDefinition(
                    qualifier,
                    MetricsRecorder::class,
                    null,
                    serviceFactory1,
                    kind,
                    emptyValues
                )
                val factory5 = FactoryDefinitionWrapper(definition5, 0)
                scopeModule.declareFactory(factory5)

                val b5 = scopeModule.createdAtStart
                if (b5) {
                    scopeModule.declareSingle(factory5)
                }

                val serviceFactory2 = ServiceFactory(1)
                val definition6 = BeanDefinition(
                    qualifier,
                    ClientMetricsSender::class,
                    null,
                    serviceFactory2,
                    kind,
                    emptyValues
                )
                val factory6 = FactoryDefinitionWrapper(definition6, 0)
                scopeModule.declareFactory(factory6)

                val b6 = scopeModule.createdAtStart
                if (b6) {
                    scopeModule.declareSingle(factory6)
                }

                val serviceFactory3 = ServiceFactory(2)
                // EventTracker is the import alias for analyticscontract.AnalyticsManagerContract,
                // built by ServiceFactory index 2.
                val definition7 = BeanDefinition(
                    qualifier,
                    EventTracker::class,
                    null,
                    serviceFactory3,
                    kind,
                    emptyValues
                )
                val factory7 = FactoryDefinitionWrapper(definition7, 0)
                scopeModule.declareFactory(factory7)

                val b7 = scopeModule.createdAtStart
                if (b7) {
                    scopeModule.declareSingle(factory7)
                }

                // CrashlyticsReporter is the last definition in this branch, from ServiceFactory
                // index 3, and like the three before it has no binding.
                val serviceFactory4 = ServiceFactory(3)
                val definition8 = BeanDefinition(
                    qualifier,
                    CrashlyticsReporter::class,
                    null,
                    serviceFactory4,
                    kind,
                    emptyValues
                )
                val factory8 = FactoryDefinitionWrapper(definition8, 0)
                scopeModule.declareFactory(factory8)

                val b8 = scopeModule.createdAtStart
                if (b8) {
                    scopeModule.declareSingle(factory8)
                }

                return Unit
            }

            // Includes ServiceDefinition's module, then registers StorageDefinition and
            // NetworkDefinition as singletons from ServiceFactory 4 and 5. Neither gets a binding
            // or DefinitionOptions.
            24 -> {
                val scopeModule = p0 as ScopeModule
                scopeModule.include(ServiceDefinition.module)

                val singleFactory1 = ServiceFactory(4)
                val qualifier = DefaultQualifiers.rootScopeQualifier
                val kind1 = Kind.Singleton
                val secondaryTypes1 = emptyList<Any>()
                val beanDefinition1 = BeanDefinition(
                    qualifier,
                    StorageDefinition::class,
                    null,
                    singleFactory1,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstanceFactory1 = FactoryDefinitionWrapper(beanDefinition1, 0)
                scopeModule.declareFactory(factoryInstanceFactory1)

                val isEagerInstance1 = scopeModule.createdAtStart
                if (isEagerInstance1) {
                    scopeModule.declareSingle(factoryInstanceFactory1)
                }

                val singleFactory2 = ServiceFactory(5)
                val beanDefinition2 = BeanDefinition(
                    qualifier,
                    NetworkDefinition::class,
                    null,
                    singleFactory2,
                    kind1,
                    secondaryTypes1
                )

                val factoryInstanceFactory2 = FactoryDefinitionWrapper(beanDefinition2, 0)
                scopeModule.declareFactory(factoryInstanceFactory2)

                val isEagerInstance2 = scopeModule.createdAtStart
                if (isEagerInstance2) {
                    scopeModule.declareSingle(factoryInstanceFactory2)
                }

                return Unit
            }

            // Includes SyncDefinition's module and registers SyncWorker as a singleton from
            // ServiceFactory index 6, with no binding.
            25 -> {
                val scopeModule = p0 as ScopeModule
                scopeModule.include(SyncDefinition.module)

                val singleFactory = ServiceFactory(6)
                val qualifier = DefaultQualifiers.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<Any>()
                val beanDefinition = BeanDefinition(
                    qualifier,
                    SyncWorker::class,
                    null,
                    singleFactory,
                    kind,
                    secondaryTypes
                )

                val factoryInstance = FactoryDefinitionWrapper(beanDefinition, 0)
                scopeModule.declareFactory(factoryInstance)

                val isEagerInstance = scopeModule.createdAtStart
                if (isEagerInstance) {
                    scopeModule.declareSingle(factoryInstance)
                }

                return Unit
            }

            // Includes the two installation modules, then registers InstallationIdSyncer and
            // FeatureFlagStates from ArityLambda 4 and 5. Each is followed by DefinitionOptions,
            // whose results are kept in locals that nothing reads later.
            26 -> {
                val scopeModule = p0 as ScopeModule
                scopeModule.include(
                    InstallationDefinition.module,
                    InstallationSettingsDefinition.module
                )

                val definitionLambda = ArityLambda(2, 4)
                val name = DefaultQualifiers.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<Any>()
                val beanDefinition = BeanDefinition(
                    name,
                    InstallationIdSyncer::class,
                    null,
                    definitionLambda,
                    kind,
                    secondaryTypes
                )

                val singleFactory1 = FactoryDefinitionWrapper(beanDefinition, 0)
                scopeModule.declareFactory(singleFactory1)

                val createdAtStart1 = scopeModule.createdAtStart
                if (createdAtStart1) {
                    scopeModule.declareSingle(singleFactory1)
                }

                val options1 = DefinitionOptions(scopeModule, singleFactory1)

                val definitionLambda2 = ArityLambda(2, 5)
                val beanDefinition2 = BeanDefinition(
                    name,
                    FeatureFlagStates::class,
                    null,
                    definitionLambda2,
                    kind,
                    secondaryTypes
                )

                val singleFactory2 = FactoryDefinitionWrapper(beanDefinition2, 0)
                scopeModule.declareFactory(singleFactory2)

                val createdAtStart2 = scopeModule.createdAtStart
                if (createdAtStart2) {
                    scopeModule.declareSingle(singleFactory2)
                }

                val options2 = DefinitionOptions(scopeModule, singleFactory2)

                return Unit
            }

            // Branches 27 and 28 pass p0 unchanged to the private helpers, which do their own cast
            // and return Unit.
            27 -> {
                return registerFirstBeans(p0)
            }

            28 -> {
                return registerSecondBeans(p0)
            }

            else -> {
                // Reached for every index outside 0 to 28, negative ones included. It includes
                // fourteen modules in the listed order, then registers AppModule and
                // CountryConfigHolder as singletons from ArityLambda 9 and 10.
                val scopeModule = p0 as ScopeModule
                scopeModule.include(
                    DefinitionA.module,
                    DefinitionB.module,
                    DefinitionC.module,
                    DefinitionD.module,
                    DefinitionE.module,
                    DefinitionF.module,
                    DefinitionG.module,
                    DefinitionH.module,
                    BundleParamsFactory.module,
                    AvailablePromotionsFragmentRef.module,
                    OptInContinuation.module,
                    DefinitionI.module,
                    BonusContinuation.module,
                    DefinitionJ.module
                )

                val singleFactory1 = ArityLambda(2, 9)
                val name = DefaultQualifiers.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<Any>()
                val beanDefinition1 = BeanDefinition(
                    name,
                    AppModule::class,
                    null,
                    singleFactory1,
                    kind,
                    secondaryTypes
                )

                val factory1 = FactoryDefinitionWrapper(beanDefinition1, 0)
                scopeModule.declareFactory(factory1)

                val createdAtStart1 = scopeModule.createdAtStart
                if (createdAtStart1) {
                    scopeModule.declareSingle(factory1)
                }

                // AppModule and CountryConfigHolder each end with DefinitionOptions and get no
                // extra types.
                val definitionOptions1 = DefinitionOptions(scopeModule, factory1)

                val singleFactory2 = ArityLambda(2, 10)
                val beanDefinition2 = BeanDefinition(
                    name,
                    CountryConfigHolder::class,
                    null,
                    singleFactory2,
                    kind,
                    secondaryTypes
                )

                val factory2 = FactoryDefinitionWrapper(beanDefinition2, 0)
                scopeModule.declareFactory(factory2)

                val createdAtStart2 = scopeModule.createdAtStart
                if (createdAtStart2) {
                    scopeModule.declareSingle(factory2)
                }

                val definitionOptions2 = DefinitionOptions(scopeModule, factory2)

                return Unit
            }
        }
    }

    /**
     * Handles index 27: includes RouterDefinition's module, then registers AppRouter as a
     * singleton from ServiceFactory index 7. The declared return type is Any, but the value is
     * Unit whenever the cast succeeds.
     */
    private fun registerFirstBeans(p0: Any?): Any {
        val scopeModule = p0 as ScopeModule
        scopeModule.include(RouterDefinition.module)
        val singleFactory = ServiceFactory(7)
        val qualifier = DefaultQualifiers.rootScopeQualifier
        val kind = Kind.Singleton
        val secondaryTypes = emptyList<Any>()
        val beanDefinition = BeanDefinition(
            qualifier,
            AppRouter::class,
            null,
            singleFactory,
            kind,
            secondaryTypes
        )

        val factoryInstanceFactory = FactoryDefinitionWrapper(beanDefinition, 0)
        scopeModule.declareFactory(factoryInstanceFactory)

        val createEagerInstances = scopeModule.createdAtStart
        if (createEagerInstances) {
            scopeModule.declareSingle(factoryInstanceFactory)
        }

        return Unit
    }

    /**
     * Handles index 28: after including LocalizationDefinition's module, registers five singletons
     * from ServiceFactory 8 and 9 and ArityLambda 6, 7 and 8. Only the last two,
     * LocalizedStringProvider and BoldMarkupFormatter, are bound to extra types.
     */
    private fun registerSecondBeans(p0: Any?): Any {
        val scopeModule = p0 as ScopeModule
        scopeModule.include(LocalizationDefinition.module)
        val singleFactory = ServiceFactory(8)
        val qualifier = DefaultQualifiers.rootScopeQualifier
        val kind = Kind.Singleton
        val secondaryTypes = emptyList<Any>()
        val beanDefinition = BeanDefinition(
            qualifier,
            LocalizationConfigProvider::class,
            null,
            singleFactory,
            kind,
            secondaryTypes
        )

        val factoryInstanceFactory = FactoryDefinitionWrapper(beanDefinition, 0)
        scopeModule.declareFactory(factoryInstanceFactory)

        val createEagerInstances = scopeModule.createdAtStart
        if (createEagerInstances) {
            scopeModule.declareSingle(factoryInstanceFactory)
        }

        // LocalizationConfigFallback reuses the qualifier, kind and empty list from
        // LocalizationConfigProvider, so it too is a root-scope singleton.
        val singleFactory2 = ServiceFactory(9)
        val beanDefinition2 = BeanDefinition(
            qualifier,
            LocalizationConfigFallback::class,
            null,
            singleFactory2,
            kind,
            secondaryTypes
        )

        val factoryInstanceFactory2 = FactoryDefinitionWrapper(beanDefinition2, 0)
        scopeModule.declareFactory(factoryInstanceFactory2)

        val createEagerInstances2 = scopeModule.createdAtStart
        if (createEagerInstances2) {
            scopeModule.declareSingle(factoryInstanceFactory2)
        }

        val singleFactory3 = ArityLambda(2, 6)
        val beanDefinition3 = BeanDefinition(
            qualifier,
            LocalizationManager::class,
            null,
            singleFactory3,
            kind,
            secondaryTypes
        )

        val factoryInstanceFactory3 = FactoryDefinitionWrapper(beanDefinition3, 0)
        scopeModule.declareFactory(factoryInstanceFactory3)

        val createEagerInstances3 = scopeModule.createdAtStart
        if (createEagerInstances3) {
            scopeModule.declareSingle(factoryInstanceFactory3)
        }

        // LocalizationManager is the only definition in this helper followed by DefinitionOptions.
        // It gets no binding.
        val definitionOptions = DefinitionOptions(scopeModule, factoryInstanceFactory3)

        val singleFactory4 = ArityLambda(2, 7)
        val beanDefinition4 = BeanDefinition(
            qualifier,
            LocalizedStringProvider::class,
            null,
            singleFactory4,
            kind,
            secondaryTypes
        )

        val factoryInstanceFactory4 = FactoryDefinitionWrapper(beanDefinition4, 0)
        scopeModule.declareFactory(factoryInstanceFactory4)

        val createEagerInstances4 = scopeModule.createdAtStart
        if (createEagerInstances4) {
            scopeModule.declareSingle(factoryInstanceFactory4)
        }

        // The LocalizedStringProvider definition is attached to TextFormatter through a_2.p and
        // DefinitionBindings.bind, after its eager check.
        val module = a_2.p(scopeModule, factoryInstanceFactory4, "<this>")
        val klass = TextFormatter::class
        DefinitionBindings.bind(module, klass)

        val singleFactory5 = ArityLambda(2, 8)
        val beanDefinition5 = BeanDefinition(
            qualifier,
            BoldMarkupFormatter::class,
            null,
            singleFactory5,
            kind,
            secondaryTypes
        )

        val factoryInstanceFactory5 = FactoryDefinitionWrapper(beanDefinition5, 0)
        scopeModule.declareFactory(factoryInstanceFactory5)

        val createEagerInstances5 = scopeModule.createdAtStart
        if (createEagerInstances5) {
            scopeModule.declareSingle(factoryInstanceFactory5)
        }

        // BoldMarkupFormatter is attached to MarkupFormatter the same way. This is the last
        // registration before the helper returns Unit.
        val module2 = a_2.p(scopeModule, factoryInstanceFactory5, "<this>")
        val klass2 = MarkupFormatter::class
        DefinitionBindings.bind(module2, klass2)

        return Unit
    }
}
