package pinentry

/** What the pin screen shows. */
data class PinEntryState(val errorText: CharSequence?)
