package geolocationdomain

import geolocationdata.Repository

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class GeolocationInteractor(repository: Repository)
