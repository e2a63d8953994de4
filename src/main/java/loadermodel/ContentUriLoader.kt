package loadermodel

/** Loads content uris through the fetchers factory builds. */
class ContentUriLoader(@JvmField val factory: UriFetcherFactory) : DataLoader
