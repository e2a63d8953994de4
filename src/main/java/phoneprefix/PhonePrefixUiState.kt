package phoneprefix

/** The phone prefixes as MultiplexedHandler kind 22 maps them from the server's list. */
data class PhonePrefixUiState(val items: List<PhonePrefixItem>)
