package deposit

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define them.
class DepositInteractor

class DepositMapper
