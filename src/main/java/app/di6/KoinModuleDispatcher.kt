/*
 * Builds one Function1 whose behavior is fixed by the index given at construction, so each
 * instance acts as a single lambda. Most indices take a Koin ScopeDSL and register definitions
 * straight into that scope's module. Each such definition becomes a BeanDefinition tied to the
 * scope qualifier, which is wrapped in a factory-kind or scoped-kind instance factory and indexed
 * under its primary type; some also get extra interface types bound to that same instance factory.
 * One index adds included modules to a Koin Module, three return edited copies of a LoginState,
 * one only checks that its argument is a Pair, and the fallback tests a View's class. The argument
 * must match the type each index casts it to, or the cast throws ClassCastException. The
 * file-level opt-in is there because indexPrimaryType is marked as Koin internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di6

import org.koin.dsl.binds

import org.koin.dsl.ScopeDSL as KoinScope
import search.SearchViewModel
import app.di5.ModuleDefinitions
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as DefinitionOptions
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory as FactoryInstance2
import org.koin.core.module.Module as ScopeModule
import com.norrivia.user.feature.login.model.LoginState
import kotlin.Pair
import kotlin.jvm.internal.Reflection
import app.account.screen.UserUiTestViewModel
import app.biometric.prompt.BiometricViewModel
import app.biometric.prompt.BiometricPopupPresenter
import app.biometric.prompt.BiometricPopupContract
import biometrics.confirmation.BiometricConfirmationViewModel
import biometrics.confirmation.BiometricConfirmationLoggingViewModel
import biometrics.confirmation.BiometricConfirmationContract
import biometriceffects.BiometricConfirmationLogger
import biometriceffects.BiometricConfirmationEffects
import app.kyc.DocumentScreen
import app.kyc.PassportScreen
import app.kyc.KycScreen
import app.kyc.UserErrorMapper
import account.lastlogin.LastLoginInfoDialogViewModel
import lastlogininfo.LastLoginInfoPresenter
import accountlocked.ui.AccountLockedViewModel
import app.notifications.NotificationsHubViewModel
import services.ServiceType
import syvodor.SyvoDorViewModel
import fenrenia.FenreNiaViewModel
import app.login.LoginViewModel
import app.user.errors.ZalreZoHandler
import forgotpassword.ForgotPasswordPresenter
import app.auth.forgotpassword.mapper.ForgotPasswordStrings
import app.contact.ContactDialogPresenter
import pelvalix.LocalizationDependencies
import app.ixrotra.WelmeRixViewModel
import app.ui.comparators.StyledTextFormatter
import app.welmerix.WelmeRixPresenter
import app.welmerix.BonusPageCommand
import app.flow.collectors.BonusPagerViewModel
import app.flow.collectors.StateFlowSource
import app.userinbox.UserInboxViewModel
import app.userinbox.UserInboxContract
import app.inbox.InboxActionListener
import app.inbox.InboxListAdapter
import app.inbox2.InboxViewStateMapper
import biometrics.BiometricsPopupConfigFactory
import feature.bonus.active.ActiveBonusesViewModel
import feature.bonus.active.ActiveBonusesActionDelegate
import feature.bonus.active.ActiveBonusesPresenter
import bonus.history.HistoryBonusesViewModel
import bonus.history.AnalyticsBonusesActionHandler
import bonus.history.HistoryBonusesPresenter
import bonuses.PromotionsDependencies
import app.offer.transform.ObservePromotionsUseCase
import app.offer.transform.ClearPromotionsUseCase
import promo.rewards.PromoRewardsViewModel
import promo.rewards.PromoRewardsContract
import app.promo.holder.PromoRewardsHolder
import app.promotions.ui.PromotionsAndBonusesViewModel
import app.promotions.ui.PromotionsPagerContract
import promotionspager.PromotionsPagerPresenter
import app.promotions.available.AvailablePromotionsViewModel
import app.promotions.available.PromotionsPresenter
import app.promotions.available.AvailablePromotionsContract
import searchhistory.SearchHistoryViewModel
import app.promotions.active.ActivePromotionsViewModel
import app.promotions.active.AnalyticsLoggingViewModel
import app.promotions.active.ActivePromotionsContract

// Indices 0..24 register scope definitions, 13 defines module beans, the rest update the login state or check views.
class KoinModuleDispatcher(
    val caseIndex: Int
) : Function1<Any, Any> {

    /**
     * Takes its branch from caseIndex, which is a val and never changes, so every call on one
     * instance runs the same code. What context must be depends on that index: ScopeDSL for 0..12
     * and 14..24, Module for 13, LoginState for 25, 27 and 28, Pair for 26, and View for any other
     * value, including negative ones. Registration branches produce no value of their own and fall
     * through to the final return of Unit. Branch 13 returns the result of includes, and branches
     * 25 and up return directly.
     */
    override fun invoke(context: Any): Any {

        // The when is used as a statement, not an expression, so each branch that yields a value
        // needs its own explicit return. Otherwise the method would go on to the closing return of
        // Unit.
        when (caseIndex) {
            0 -> {
                // scope.module is the Module that owns this scope block, so every definition below
                // is stored in that module's mappings. scope.scopeQualifier marks each definition
                // as belonging to this scope, so it resolves only from a scope instance opened
                // with the same qualifier, not from the root scope.
                val scope = context as KoinScope
                // The DefinitionFactory object becomes the BeanDefinition's definition function.
                // Constructing it here creates no bean; it is run later, when Koin builds an
                // instance for a get of that type.
                val definition = DefinitionFactory(12)
                val scopeModule = scope.module
                // Every definition in this class passes no qualifier and no secondary types (null
                // and emptyList()). Each one is keyed by its class alone, so two definitions of
                // one class in the same module could not be told apart by qualifier. Extra lookup
                // types are added afterwards through binds.
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(BiometricViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // Throughout this class, Kind.Factory definitions are wrapped in
                // FactoryInstanceFactory, and Kind.Scoped ones in FactoryInstance2. Keep that
                // pairing when adding a definition.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                // Stores the instance factory in the module's mappings under a key built from the
                // primary type, the null qualifier and the scope qualifier. A definition that is
                // never indexed can't be resolved at all. Because this one is a factory, each get
                // of BiometricViewModel in this scope builds a fresh object.
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionFactory(13)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(BiometricPopupPresenter::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                // A scoped instance factory keeps one instance per scope instance. Two gets of
                // BiometricPopupPresenter from the same scope return the same object, while
                // another scope opened with the same qualifier builds its own.
                val factoryInstance2 = FactoryInstance2(beanDefinition2)
                scopeModule.indexPrimaryType(factoryInstance2)
                // binds adds BiometricPopupContract as a secondary type and indexes the same
                // instance factory under it. So get of BiometricPopupContract and get of
                // BiometricPopupPresenter in one scope both return the one cached presenter. This
                // call needs factoryInstance2 again, which is why that value is kept in a local.
                DefinitionOptions(scopeModule, factoryInstance2).binds(arrayOf(Reflection.getOrCreateKotlinClass(BiometricPopupContract::class.java)))

                // BiometricsPopupConfigFactory has no bound types, so it resolves only by its own
                // class, and once per scope instance because it is Scoped.
                val definition3 = DefinitionFactory(14)
                val beanDefinition3 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(BiometricsPopupConfigFactory::class.java), 
                    null, 
                    definition3, 
                    Kind.Scoped, 
                    emptyList()
                )
                // The last definition here is indexed without being kept in a local, the same way
                // every branch that ends like this does.
                scopeModule.indexPrimaryType(FactoryInstance2(beanDefinition3))
            }

            // This branch registers a single scoped definition, using DefinitionFactory2, a
            // different class from branch 0's DefinitionFactory. Each index given to these
            // definition classes matters only within its own class, so DefinitionFactory(4) in
            // branch 2 and DefinitionFactory2(4) here are unrelated objects.
            1 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory2(4)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(UserUiTestViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Scoped, 
                    emptyList()
                )
                // UserUiTestViewModel is Scoped, unlike most view model types in this class.
                // Repeated gets inside one scope therefore reuse a single instance until that
                // scope closes.
                val factoryInstance = FactoryInstance2(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
            }

            // Four definitions are registered here: one factory view model and three scoped
            // helpers. Only the second of them gets an extra lookup type.
            2 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory(4)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(BiometricConfirmationViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // BiometricConfirmationViewModel is a factory, so each request gets a new view
                // model. The scoped definitions below it are still shared across those view models
                // within one scope.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionFactory(5)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(BiometricConfirmationLoggingViewModel::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance2 = FactoryInstance2(beanDefinition2)
                scopeModule.indexPrimaryType(factoryInstance2)
                // The contract is bound to the logging view model's instance factory, not to
                // BiometricConfirmationViewModel. A get of BiometricConfirmationContract in this
                // scope therefore returns the cached BiometricConfirmationLoggingViewModel.
                DefinitionOptions(scopeModule, factoryInstance2).binds(arrayOf(Reflection.getOrCreateKotlinClass(BiometricConfirmationContract::class.java)))

                val definition3 = DefinitionFactory(6)
                val beanDefinition3 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(BiometricConfirmationLogger::class.java), 
                    null, 
                    definition3, 
                    Kind.Scoped, 
                    emptyList()
                )
                // BiometricConfirmationLogger is scoped, so anything in this scope that resolves
                // it shares one logger per scope instance.
                val factoryInstance3 = FactoryInstance2(beanDefinition3)
                scopeModule.indexPrimaryType(factoryInstance3)

                val definition4 = DefinitionFactory(7)
                val beanDefinition4 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(BiometricConfirmationEffects::class.java), 
                    null, 
                    definition4, 
                    Kind.Scoped, 
                    emptyList()
                )
                // BiometricConfirmationEffects is registered the same way as the logger: scoped,
                // with no bound types, and resolvable only by its own class.
                scopeModule.indexPrimaryType(FactoryInstance2(beanDefinition4))
            }

            // Five definitions are registered: SearchViewModel as a factory, then DocumentScreen,
            // PassportScreen, KycScreen and UserErrorMapper as scoped types. None of them gets
            // secondary types.
            3 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory(18)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(SearchViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // A new SearchViewModel is built on every get, while the four scoped types after
                // it are built at most once per scope instance.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionFactory(19)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(DocumentScreen::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance2 = FactoryInstance2(beanDefinition2)
                scopeModule.indexPrimaryType(factoryInstance2)

                val definition3 = DefinitionFactory(20)
                val beanDefinition3 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(PassportScreen::class.java), 
                    null, 
                    definition3, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance3 = FactoryInstance2(beanDefinition3)
                scopeModule.indexPrimaryType(factoryInstance3)

                val definition4 = DefinitionFactory(22)
                val beanDefinition4 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(KycScreen::class.java), 
                    null, 
                    definition4, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance4 = FactoryInstance2(beanDefinition4)
                scopeModule.indexPrimaryType(factoryInstance4)

                val definition5 = DefinitionFactory(23)
                val beanDefinition5 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(UserErrorMapper::class.java), 
                    null, 
                    definition5, 
                    Kind.Scoped, 
                    emptyList()
                )
                // UserErrorMapper is scoped like the screen types registered before it, so all of
                // them share one mapper per scope instance.
                scopeModule.indexPrimaryType(FactoryInstance2(beanDefinition5))
            }

            // This branch pairs a factory dialog view model with a scoped presenter, and both
            // definitions come from DefinitionFactory3.
            4 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory3(25)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(LastLoginInfoDialogViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // Each get of LastLoginInfoDialogViewModel builds a new object.
                // LastLoginInfoPresenter, registered next, is built once per scope instance.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionFactory3(26)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(LastLoginInfoPresenter::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance2 = FactoryInstance2(beanDefinition2)
                scopeModule.indexPrimaryType(factoryInstance2)
            }

            // This branch holds a single factory definition with no bound types, so
            // AccountLockedViewModel is resolved only by its own class.
            5 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory2(6)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(AccountLockedViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
            }

            // Like branch 5, one factory definition: every get of NotificationsHubViewModel in
            // this scope creates a new instance.
            6 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory2(5)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(NotificationsHubViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
            }

            // The definition here comes from ModuleDefinitions, built with two arguments, instead
            // of one of the single-index classes. As everywhere else, it is only stored now and
            // runs when ServiceType is requested.
            7 -> {
                val scope = context as KoinScope
                val definition = ModuleDefinitions(2, 18)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(ServiceType::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // ServiceType is registered as a factory, so every get builds a fresh value rather
                // than sharing one per scope.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
            }

            // This is a single factory definition whose definition function is a
            // DefinitionDispatcher, so each get of SyvoDorViewModel creates a new instance.
            8 -> {
                val scope = context as KoinScope
                val definition = DefinitionDispatcher(19)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(SyvoDorViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
            }

            // This branch registers one factory definition for FenreNiaViewModel with no bound
            // types.
            9 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory(11)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(FenreNiaViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
            }

            // Both definitions here are scoped. One LoginViewModel and one ZalreZoHandler live for
            // each scope instance, and gets inside that scope receive those same objects.
            10 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory3(29)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(LoginViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance = FactoryInstance2(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                // ZalreZoHandler's definition comes from DefinitionFactory4. Its constructor index
                // is meaningful only to that class.
                val definition2 = DefinitionFactory4(0)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(ZalreZoHandler::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                scopeModule.indexPrimaryType(FactoryInstance2(beanDefinition2))
            }

            // Both the forgot-password presenter and its strings type are scoped, so within one
            // scope instance each is built at most once.
            11 -> {
                val scope = context as KoinScope
                val definition = DefinitionFactory2(9)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(ForgotPasswordPresenter::class.java), 
                    null, 
                    definition, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance = FactoryInstance2(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionFactory2(10)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(ForgotPasswordStrings::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                scopeModule.indexPrimaryType(FactoryInstance2(beanDefinition2))
            }

            // This branch registers two scoped definitions. ContactDialogPresenter's definition
            // function comes from DefinitionDispatcher, and LocalizationDependencies' comes from
            // DefinitionFactory.
            12 -> {
                val scope = context as KoinScope
                val definition = DefinitionDispatcher(28)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(ContactDialogPresenter::class.java), 
                    null, 
                    definition, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance = FactoryInstance2(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionFactory(0)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(LocalizationDependencies::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                scopeModule.indexPrimaryType(FactoryInstance2(beanDefinition2))
            }

            13 -> {
                // Here context is a Koin Module, not a ScopeDSL. includes adds appModule to this
                // module's included modules, so loading this module also loads appModule's
                // definitions. includes returns Unit, so this branch returns the same value as the
                // registration branches.
                return (context as ScopeModule).includes(appModule)
            }

            // Two scoped definitions are registered, both built by KoinDefinitionDispatcher with
            // different indices.
            14 -> {
                val scope = context as KoinScope
                val dispatcher = KoinDefinitionDispatcher(8)
                val scopeModule = scope.module
                // WelmeRixViewModel is scoped, so it lives as long as the scope instead of
                // being created per request.
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(WelmeRixViewModel::class.java), 
                    null, 
                    dispatcher, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance = FactoryInstance2(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                // StyledTextFormatter is also scoped, so it is shared for the scope's lifetime
                // alongside WelmeRixViewModel. It has no bound types.
                val formatterDispatcher = KoinDefinitionDispatcher(9)
                val formatterBeanDefinition = BeanDefinition(
                    scope.scopeQualifier,
                    Reflection.getOrCreateKotlinClass(StyledTextFormatter::class.java),
                    null,
                    formatterDispatcher,
                    Kind.Scoped,
                    emptyList()
                )
                scopeModule.indexPrimaryType(FactoryInstance2(formatterBeanDefinition))
            }

            15 -> {
                val scope = context as KoinScope
                val dispatcher = KoinDefinitionDispatcher(4)
                val scopeModule = scope.module
                // WelmeRixPresenter is a factory, unlike WelmeRixViewModel in branch 14, so each
                // request gets a new presenter.
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(WelmeRixPresenter::class.java), 
                    null, 
                    dispatcher, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
                // The bind shares the instance factory, not an instance. Because that factory is
                // Kind.Factory, a get of BonusPageCommand also builds a fresh WelmeRixPresenter on
                // every call.
                DefinitionOptions(scopeModule, factoryInstance).binds(arrayOf(Reflection.getOrCreateKotlinClass(BonusPageCommand::class.java)))
            }

            16 -> {
                val scope = context as KoinScope
                val dispatcher = DefinitionDispatcher2(28)
                val scopeModule = scope.module
                // BonusPagerViewModel is a factory whose definition comes from
                // DefinitionDispatcher2.
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(BonusPagerViewModel::class.java), 
                    null, 
                    dispatcher, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
                // StateFlowSource resolves to a newly built BonusPagerViewModel each time, since
                // the bound instance factory creates a new object per get.
                DefinitionOptions(scopeModule, factoryInstance).binds(arrayOf(Reflection.getOrCreateKotlinClass(StateFlowSource::class.java)))
            }

            17 -> {
                val scope = context as KoinScope
                val dispatcher = KoinDefinitionDispatcher(5)
                val scopeModule = scope.module
                // UserInboxViewModel is scoped, so one instance serves the whole scope instance,
                // and that instance is what the two bound types below resolve to.
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(UserInboxViewModel::class.java), 
                    null, 
                    dispatcher, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance = FactoryInstance2(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
                // Both types are indexed against the same scoped instance factory. A get of
                // UserInboxViewModel, UserInboxContract or InboxActionListener in one scope
                // returns the same object, built on the first of those gets.
                DefinitionOptions(scopeModule, factoryInstance).binds(
                    arrayOf(
                        Reflection.getOrCreateKotlinClass(UserInboxContract::class.java),
                        Reflection.getOrCreateKotlinClass(InboxActionListener::class.java)
                    )
                )

                // InboxViewStateMapper is scoped and unbound, so it resolves only by its own
                // class, once per scope instance.
                val mapperDispatcher = KoinDefinitionDispatcher(6)
                val mapperBeanDefinition = BeanDefinition(
                    scope.scopeQualifier,
                    Reflection.getOrCreateKotlinClass(InboxViewStateMapper::class.java),
                    null,
                    mapperDispatcher,
                    Kind.Scoped,
                    emptyList()
                )
                val mapperFactoryInstance = FactoryInstance2(mapperBeanDefinition)
                scopeModule.indexPrimaryType(mapperFactoryInstance)

                // InboxListAdapter is scoped too, so the adapter instance is reused for as long as
                // the scope stays open.
                val listAdapterDispatcher = KoinDefinitionDispatcher(7)
                val listAdapterBeanDefinition = BeanDefinition(
                    scope.scopeQualifier,
                    Reflection.getOrCreateKotlinClass(InboxListAdapter::class.java),
                    null,
                    listAdapterDispatcher,
                    Kind.Scoped,
                    emptyList()
                )
                scopeModule.indexPrimaryType(FactoryInstance2(listAdapterBeanDefinition))
            }

            18 -> {
                val scope = context as KoinScope
                val dispatcher = KoinDefinitionDispatcher(10)
                val scopeModule = scope.module
                // ActiveBonusesViewModel is a factory, so each get builds a new view model, while
                // the scoped delegate below is shared within the scope.
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(ActiveBonusesViewModel::class.java), 
                    null, 
                    dispatcher, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val delegateDispatcher = KoinDefinitionDispatcher(11)
                val delegateBeanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(ActiveBonusesActionDelegate::class.java), 
                    null, 
                    delegateDispatcher, 
                    Kind.Scoped, 
                    emptyList()
                )
                val delegateFactoryInstance = FactoryInstance2(delegateBeanDefinition)
                scopeModule.indexPrimaryType(delegateFactoryInstance)
                // ActiveBonusesPresenter is bound to the delegate's scoped instance factory. A get
                // of ActiveBonusesPresenter in this scope returns the cached
                // ActiveBonusesActionDelegate, the same object a get of the delegate type returns.
                DefinitionOptions(scopeModule, delegateFactoryInstance).binds(arrayOf(Reflection.getOrCreateKotlinClass(ActiveBonusesPresenter::class.java)))
            }

            // Five definitions are registered: HistoryBonusesViewModel as a factory and four
            // scoped types. Only AnalyticsBonusesActionHandler gets an extra lookup type.
            19 -> {
                val scope = context as KoinScope
                val dispatcher = DefinitionDispatcher2(29)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(HistoryBonusesViewModel::class.java), 
                    null, 
                    dispatcher, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val handlerDispatcher = KoinDefinitionDispatcher(0)
                val handlerBeanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(AnalyticsBonusesActionHandler::class.java), 
                    null, 
                    handlerDispatcher, 
                    Kind.Scoped, 
                    emptyList()
                )
                val handlerFactoryInstance = FactoryInstance2(handlerBeanDefinition)
                scopeModule.indexPrimaryType(handlerFactoryInstance)
                // HistoryBonusesPresenter resolves to the scoped AnalyticsBonusesActionHandler
                // instance, so both types share one object per scope instance.
                DefinitionOptions(scopeModule, handlerFactoryInstance).binds(arrayOf(Reflection.getOrCreateKotlinClass(HistoryBonusesPresenter::class.java)))

                val dependenciesDispatcher = KoinDefinitionDispatcher(1)
                val dependenciesBeanDefinition = BeanDefinition(
                    scope.scopeQualifier,
                    Reflection.getOrCreateKotlinClass(PromotionsDependencies::class.java),
                    null,
                    dependenciesDispatcher,
                    Kind.Scoped,
                    emptyList()
                )
                val dependenciesFactoryInstance = FactoryInstance2(dependenciesBeanDefinition)
                // PromotionsDependencies is scoped with no bound types and is built at most once
                // per scope instance.
                scopeModule.indexPrimaryType(dependenciesFactoryInstance)

                val clearUseCaseDispatcher = KoinDefinitionDispatcher(2)
                val clearUseCaseBeanDefinition = BeanDefinition(
                    scope.scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ClearPromotionsUseCase::class.java),
                    null,
                    clearUseCaseDispatcher,
                    Kind.Scoped,
                    emptyList()
                )
                val clearUseCaseFactoryInstance = FactoryInstance2(clearUseCaseBeanDefinition)
                // ClearPromotionsUseCase is scoped, so every user within one scope receives the
                // same instance.
                scopeModule.indexPrimaryType(clearUseCaseFactoryInstance)

                val observeUseCaseDispatcher = KoinDefinitionDispatcher(3)
                val observeUseCaseBeanDefinition = BeanDefinition(
                    scope.scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ObservePromotionsUseCase::class.java),
                    null,
                    observeUseCaseDispatcher,
                    Kind.Scoped,
                    emptyList()
                )
                // ObservePromotionsUseCase follows the same scoped, unbound pattern as
                // ClearPromotionsUseCase.
                scopeModule.indexPrimaryType(FactoryInstance2(observeUseCaseBeanDefinition))
            }

            20 -> {
                val scope = context as KoinScope
                val definition = DefinitionDispatcher2(24)
                val scopeModule = scope.module
                // PromoRewardsViewModel is a factory, so a new one is built per get.
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(PromoRewardsViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
                // The contract is bound to a factory, so a get of PromoRewardsContract also builds
                // a new PromoRewardsViewModel each time rather than returning a shared one.
                DefinitionOptions(scopeModule, factoryInstance).binds(arrayOf(Reflection.getOrCreateKotlinClass(PromoRewardsContract::class.java)))

                val definition2 = DefinitionDispatcher2(25)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(PromoRewardsHolder::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance2 = FactoryInstance2(beanDefinition2)
                // PromoRewardsHolder is scoped, so it is shared within the scope while the factory
                // view models above come and go.
                scopeModule.indexPrimaryType(factoryInstance2)
            }

            21 -> {
                val scope = context as KoinScope
                val definition = DefinitionDispatcher2(22)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(PromotionsAndBonusesViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // PromotionsAndBonusesViewModel is registered as a factory with no bound types.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionDispatcher2(23)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(PromotionsPagerPresenter::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance2 = FactoryInstance2(beanDefinition2)
                scopeModule.indexPrimaryType(factoryInstance2)
                // PromotionsPagerContract resolves to the scoped PromotionsPagerPresenter, so both
                // types return one shared object per scope instance.
                DefinitionOptions(scopeModule, factoryInstance2).binds(arrayOf(Reflection.getOrCreateKotlinClass(PromotionsPagerContract::class.java)))
            }

            22 -> {
                val scope = context as KoinScope
                val definition = DefinitionDispatcher2(26)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(AvailablePromotionsViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // AvailablePromotionsViewModel is a factory, so each request gets a fresh view
                // model.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionDispatcher2(27)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(PromotionsPresenter::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance2 = FactoryInstance2(beanDefinition2)
                scopeModule.indexPrimaryType(factoryInstance2)
                // A get of AvailablePromotionsContract in this scope returns the cached
                // PromotionsPresenter, not the view model, because the bind is attached to the
                // presenter's instance factory.
                DefinitionOptions(scopeModule, factoryInstance2).binds(arrayOf(Reflection.getOrCreateKotlinClass(AvailablePromotionsContract::class.java)))
            }

            23 -> {
                val scope = context as KoinScope
                val definition = KoinDefinitionDispatcher(12)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(SearchHistoryViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // This is a single factory definition: each get of SearchHistoryViewModel builds a
                // new instance, and the type has no bound types.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)
            }

            24 -> {
                val scope = context as KoinScope
                val definition = DefinitionDispatcher2(20)
                val scopeModule = scope.module
                val beanDefinition = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(ActivePromotionsViewModel::class.java), 
                    null, 
                    definition, 
                    Kind.Factory, 
                    emptyList()
                )
                // ActivePromotionsViewModel is a factory, so each get builds a new instance.
                val factoryInstance = FactoryInstanceFactory(beanDefinition)
                scopeModule.indexPrimaryType(factoryInstance)

                val definition2 = DefinitionDispatcher2(21)
                val beanDefinition2 = BeanDefinition(
                    scope.scopeQualifier, 
                    Reflection.getOrCreateKotlinClass(AnalyticsLoggingViewModel::class.java), 
                    null, 
                    definition2, 
                    Kind.Scoped, 
                    emptyList()
                )
                val factoryInstance2 = FactoryInstance2(beanDefinition2)
                scopeModule.indexPrimaryType(factoryInstance2)
                // ActivePromotionsContract is bound to AnalyticsLoggingViewModel's scoped instance
                // factory, so asking for the contract yields the cached logging view model.
                DefinitionOptions(scopeModule, factoryInstance2).binds(arrayOf(Reflection.getOrCreateKotlinClass(ActivePromotionsContract::class.java)))
            }

            25 -> {
                // The local shadows the parameter, so from here on context means the LoginState.
                // Any other argument type throws ClassCastException at this cast.
                val context = context as LoginState
                // copy returns a new state in which only isLoading changes, to true, and every
                // other field is kept. The argument itself is not modified.
                return context.copy(isLoading=true)
            }

            26 -> {
                // Only the cast has an effect here: a non-Pair argument throws ClassCastException,
                // and any Pair returns Unit. The star projection means the pair's element types
                // aren't checked.
                val context = context as Pair<*, *>
                return Unit
            }

            27 -> {
                val context = context as LoginState
                // The error message is cleared and isLoading is left as it was. For example, a
                // state with isLoading=true and a set errorMessage comes back with isLoading=true
                // and errorMessage=null.
                return context.copy(errorMessage=null)
            }

            28 -> {
                val context = context as LoginState
                // This is the counterpart of branch 25. It returns a copy with isLoading=false and
                // leaves errorMessage and every other field unchanged.
                return context.copy(isLoading=false)
            }

            else -> {
                // The else branch handles every index not listed above, for example 29 or -1, and
                // it requires a View. Any other argument type throws ClassCastException here.
                val context = context as android.view.View
                // The is check also matches subclasses, so a FrameLayout or any class derived from
                // it yields true, while a LinearLayout yields false. The result is returned as a
                // Boolean boxed into Any.
                return context is android.widget.FrameLayout
            }

        }
        // Only the registration branches, 0 to 12 and 14 to 24, reach this line. Their work is
        // done through side effects on the module, so callers get Unit.
        return Unit
    }
}
