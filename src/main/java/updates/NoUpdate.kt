package updates

/** No update to offer. */
class NoUpdate : UpdateStatus()
