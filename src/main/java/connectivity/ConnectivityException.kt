package connectivity

import java.io.IOException

/**
 * A request failed because the device has no usable network connection.
 */
class ConnectivityException(message: String? = null) : IOException(message)
