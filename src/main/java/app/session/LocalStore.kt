package app.session

/**
 * A store kept on the device.
 */
interface LocalStore
