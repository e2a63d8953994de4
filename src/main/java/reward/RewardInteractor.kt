package reward

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define them.
class RewardInteractor

class RewardMapper
