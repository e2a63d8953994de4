package prisatia

/** The home's jackpot source under the name the home sections read it by (as KoinModuleDefinitions imports it). */
typealias ConfigProvider = PrisatiaConfigProvider
