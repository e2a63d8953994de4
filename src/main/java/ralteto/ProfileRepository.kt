package ralteto

/**
 * The store provider RalteToViewModel is given (its definition resolves the games app availability, the store
 * provider AppNavigator and StorePresenter take too), and a type ServiceProvider resolves from a fragment's scope.
 */
typealias ProfileRepository = app.integration.GamesAppAvailability
