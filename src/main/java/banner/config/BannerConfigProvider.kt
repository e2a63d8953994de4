package banner.config

/** BannerFilterContext and ModuleLambda name the banner config provider here; it is banner.BannerConfigProvider. */
typealias BannerConfigProvider = banner.BannerConfigProvider
