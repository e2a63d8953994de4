package app.transactions3

// The config slot of GameHistoryService and its Koin definition (app.di4.KoinDefinition 0); the object bound to it
// is the UserSessionSource, which GameHistoryService reads it as.
interface ImageLoader
