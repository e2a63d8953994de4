package app.casino.navigation

// Named only by CasinoNavigator's constructor and its Koin definition (modules2.ServiceDefinitions case 23), which passes it.
class CasinoFeatureNavigator
