package casinoconfig

/** The config the live casino sections are loaded and mapped with: the casino screens' game details params. */
typealias QuaveRaScreenParams = casino.GameDetailsParams
