package banner.config

/**
 * The banner user source BannerFilterContext holds next to the banner config provider (ModuleLambda case 22 takes it
 * from Koin); no file reads a member of it.
 */
interface BannerUserProvider
