package app.coroutine

/** The banner repository's remote source; [BannerRemoteSourceImpl] fetches a location's banners. */
interface BannerRemoteSource
