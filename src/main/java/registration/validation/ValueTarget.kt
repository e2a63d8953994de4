package registration.validation

/** What a validated field value is stored into. */
interface ValueTarget
