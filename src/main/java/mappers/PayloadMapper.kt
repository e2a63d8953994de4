package mappers

import payloads.Payload

/** Turns a push [Payload] into the app's model. */
interface PayloadMapper {
    fun map(payload: Payload): Any
}
