package prisatia

/**
 * The provider app.di.definitions2.KoinModuleDefinitions case 1 builds from the jackpot repository. The geolocation
 * config provider (config.ConfigProvider, an interface: AppInitializer reads its observeDynamicConfig, the bingo
 * repository's config and AppInitializer's definition name it so) is another type. The home's jackpot section reads
 * its repository (prisatia.ConfigProvider, HomeViewModel2's prisatiaService).
 */
class PrisatiaConfigProvider(val repository: PrisatiaRepository)
