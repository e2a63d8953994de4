package measurement

/**
 * A request to register an attribution trigger seen on the web.
 */
class WebTriggerRequest
