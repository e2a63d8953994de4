package su

/** The receiver UiHelpers.consumeReceiver takes and ignores. */
class d_2
