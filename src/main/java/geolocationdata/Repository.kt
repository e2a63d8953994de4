package geolocationdata

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class Repository
