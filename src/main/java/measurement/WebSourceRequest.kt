package measurement

/**
 * A request to register an attribution source seen on the web.
 */
class WebSourceRequest
