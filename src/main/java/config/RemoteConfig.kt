package config

/**
 * The remote settings of the analytics SDK: the kill switch, the events not to send, the ClickHouse
 * endpoint and how many events go in one batch.
 */
data class RemoteConfig(
    val killswitch: Boolean,
    val disabledEvents: Set<String>,
    val clickhouseEndpoint: String?,
    val eventsBatchSize: Int,
)
