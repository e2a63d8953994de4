package launchgame

/**
 * The type the launch game scope registers KoinDefinitions 9 under (app.koin.ModuleSetupLambda): that definition
 * builds the launch game web error mapper, which the launch game view model's definition resolves.
 */
typealias LaunchGameInteractor = app.casino.launchgame.LaunchGameWebErrorMapper
