package prisatia

/**
 * The provider app.di.definitions2.KoinModuleDefinitions case 1 builds from the jackpot repository. The geolocation
 * config provider (config.ConfigProvider, an interface: AppInitializer reads its observeDynamicConfig, the bingo
 * repository's config and AppInitializer's definition name it so) is another type; no file reads a member of this
 * one, and no module registers case 1, so it only keeps the repository it is built from.
 */
class PrisatiaConfigProvider(val repository: PrisatiaRepository)
