package configmapping

/** Registered as a singleton of the remote-config module; nothing reads members from it. */
class RemoteConfigMapper
