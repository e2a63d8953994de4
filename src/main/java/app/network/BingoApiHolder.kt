package app.network

import app.casino.config.ConfigProvider
import app.integration.NetworkClientFactory
import com.google.gson.Gson

/**
 * The bingo repository's live-updates holder, as its Koin definition (app.di2.DefinitionFactory)
 * builds it; BingoRepositoryImpl keeps it and no file calls a member of it.
 */
class BingoApiHolder(
    networkClientFactory: NetworkClientFactory,
    configProvider: ConfigProvider,
    gson: Gson,
)
