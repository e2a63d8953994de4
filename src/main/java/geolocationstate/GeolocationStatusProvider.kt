package geolocationstate

import geolocation.GeolocationRepository

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class GeolocationStatusProvider(geolocationRepository: GeolocationRepository)
