package errors

// The menu screens' user source under the name the Koin definitions (app.di5.ModuleDefinition 1) hand the user state
// provider on as.
typealias ErrorReporter = providers.ErrorReporter
