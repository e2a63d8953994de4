package devicequirks

/** A camera quirk of this device that carries a value (MultiplexedHandler kind 2 keeps it). */
class ValueQuirk(val value: Any?)
