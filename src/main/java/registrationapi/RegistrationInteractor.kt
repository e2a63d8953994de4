package registrationapi

// Named only by the Koin definitions (app.di6.DefinitionFactory), which register it.
class RegistrationInteractor
