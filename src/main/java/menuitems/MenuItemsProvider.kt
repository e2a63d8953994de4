package menuitems

// Named only by the Koin definitions (app.koin.ModuleSetupLambda), which register it.
class MenuItemsProvider
