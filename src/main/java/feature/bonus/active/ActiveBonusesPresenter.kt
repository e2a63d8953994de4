package feature.bonus.active

// Named only by the Koin definitions (app.di6.KoinModuleDispatcher), which bind the action delegate under it: the
// screen's PushState.
typealias ActiveBonusesPresenter = PushState
