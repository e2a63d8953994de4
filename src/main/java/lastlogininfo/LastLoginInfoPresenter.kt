package lastlogininfo

// Named only by the Koin definitions (app.di6.KoinModuleDispatcher), which register it.
class LastLoginInfoPresenter
