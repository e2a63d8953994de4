package quirks

/**
 * Quirk of devices that throw BufferUnderflowException when asked whether a flash is available.
 */
class FlashUnderflowQuirk
