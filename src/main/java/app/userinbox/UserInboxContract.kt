package app.userinbox

// Named only by the Koin definitions (app.di6.KoinModuleDispatcher), which register it.
interface UserInboxContract
