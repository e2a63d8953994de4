package payloads

/** A raw push payload, mapped by a PayloadMapper. */
class Payload
