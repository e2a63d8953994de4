package app.feature.responsevalidation

/** Named only by the Koin definitions (app.coroutines.ModuleConfigurer, built by app.di6.ModuleLambda 29). */
class ValidationRules
