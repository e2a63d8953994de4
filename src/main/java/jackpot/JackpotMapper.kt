package jackpot

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define it.
class JackpotMapper
