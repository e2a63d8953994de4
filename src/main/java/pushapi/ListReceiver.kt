package pushapi

/** Receives a list the push server sent. */
interface ListReceiver {
    fun receiveList(list: List<*>?)
}
