package geolocationpresentation

import geolocation.GeolocationConfigFetcher
import geolocation.GeolocationRepository
import geolocationmapping.ContentMapper

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
internal class GeolocationPresenter(
    configFetcher: GeolocationConfigFetcher,
    geolocationRepository: GeolocationRepository,
    contentMapper: ContentMapper,
)
