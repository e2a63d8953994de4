package devicequirks

/** A camera quirk of this device, looked up by class in the device quirk list (MultiplexedHandler kind 3). */
class ConfigQuirk
