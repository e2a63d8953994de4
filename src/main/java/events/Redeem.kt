/*
 * Data holder for an owner id, built on LineDividersKt with the argument 20.
 */
package events

import serial.LineDividersKt

data class Redeem(
    val ownerId: String,
) : LineDividersKt(20)
