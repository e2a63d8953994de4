package remoteconfig

/**
 * Reads the remote config loaded last, without waiting for a new one.
 */
class GetCurrentRemoteConfigUseCase(
    private val remoteConfigAccessor: RemoteConfigAccessor,
) {
    /** Null until the first config has been loaded. */
    operator fun invoke(): RemoteConfigState? = remoteConfigAccessor.getConfig().replayCache.lastOrNull()
}
