package gmsapi

/** Whether a client is connected. */
interface ConnectionStatus {
    fun isConnected(): Boolean
}
