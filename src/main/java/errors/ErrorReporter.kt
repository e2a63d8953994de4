package errors

// Named only by the Koin definitions (app.di5.ModuleDefinition 1), which hand the user state provider on as it.
interface ErrorReporter
