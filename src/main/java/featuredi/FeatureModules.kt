package featuredi

import app.maps.MapsSupport
import org.koin.core.module.Module
import org.koin.dsl.module
import app.functions.CaseFunction
import app.coroutines.ModuleConfigurer
import app.config.holders.DispatcherHolderA
import app.config.holders.DispatcherHolderB
import app.config.holders.DispatcherHolderC
import app.di.definitions2.AppModules
import app.di6.CountryValueHolder
import app.di6.ValueHolderN
import app.di.modules.ModuleDefinitionLambda
import app.koin.ModuleSetupLambda
import app.plugin.registry.RegistryHolderA
import app.plugin.settings.RegistryHolderB
import app.providers.groupone.FeedProviderOne
import app.providers.groupone.FeedProviderTwo
import app.providers.groupthree.FeedProviderThree
import app.version.dialog.DispatchingFunction
import deposit.MultiLambda

// The modules ActionLambda case 25 loads after the data, domain, network and promotion modules, by the
// layer of what their module blocks declare.

/** The screens: their activity and fragment scopes with the definitions the screens ask for. */
val featureModule: Module = module {
    // The app's root definitions and the common module.
    includes(AppModules)
    includes(
        // Menu, settings, help, theme, notifications and favorites screens with their navigators.
        MapsSupport.buildModule(ModuleSetupLambda(23)),
        // The single-fragment, browser, splash, link-handling and support activities.
        MapsSupport.buildModule(ModuleDefinitionLambda(7)),
        MapsSupport.buildModule(ModuleDefinitionLambda(9)),
        MapsSupport.buildModule(ModuleDefinitionLambda(11)),
        MapsSupport.buildModule(ModuleDefinitionLambda(14)),
        // The survey screens.
        MapsSupport.buildModule(ModuleDefinitionLambda(28)),
        // The casino, game launch and lotto browser screens.
        MapsSupport.buildModule(DispatchingFunction(18)),
        MapsSupport.buildModule(MultiLambda(18)),
        MapsSupport.buildModule(MultiLambda(29)),
        // The jackpot hub and details screens, the filters picker.
        RegistryHolderA.factory,
        RegistryHolderB.factory,
        // The version check and update screens.
        MapsSupport.buildModule(CaseFunction(20)),
        // The KYC screens' modules (DependencyModule 10, 11, 13, 17, 18).
        DispatcherHolderA.value,
        DispatcherHolderB.value,
        DispatcherHolderC.value,
        CountryValueHolder.value,
        ValueHolderN.value,
        // The language start-up and the sync worker.
        MapsSupport.buildModule(ModuleConfigurer(21)),
        MapsSupport.buildModule(ModuleConfigurer(25)),
        // The router module: the app router and the router definitions.
        MapsSupport.buildModule(ModuleConfigurer(27)),
    )
}

/** The presenters and view models that no screen scope declares. */
val presenterModule: Module = module {
    includes(
        // The tooltip presenter with its manager and preferences.
        MapsSupport.buildModule(CaseFunction(13)),
        // The transactions menu and user transactions view models.
        MapsSupport.buildModule(CaseFunction(14)),
        // The launch game screen's presenters.
        MapsSupport.buildModule(ModuleSetupLambda(3)),
    )
}

/** The mappers of the offer, search, dice, banner, deposit, balance and reward screens. */
val mapperModule: Module = module {
    includes(
        MapsSupport.buildModule(DispatchingFunction(5)),
        MapsSupport.buildModule(CaseFunction(23)),
        MapsSupport.buildModule(CaseFunction(25)),
        MapsSupport.buildModule(ModuleDefinitionLambda(27)),
    )
}

/**
 * The providers: the splash definitions, the app navigator, the app settings store and feature flags (the three
 * feed provider modules), location, region, dispatchers and schedulers.
 */
val providerModule: Module = module {
    includes(
        FeedProviderOne.PROVIDER,
        FeedProviderTwo.PROVIDER,
        FeedProviderThree.PROVIDER,
        MapsSupport.buildModule(ModuleConfigurer(20)),
    )
}

/** The stores: the notification preference, settings and token stores. */
val storeModule: Module = module {
    includes(MapsSupport.buildModule(CaseFunction(6)))
}
