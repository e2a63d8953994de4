package pinerror

/** A failed pin check; isPinError marks a wrong pin rather than another failure. */
class PinEntryException(message: String?, @JvmField val isPinError: Boolean) : Exception(message)
