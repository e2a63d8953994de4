package Ir

/**
 * The empty list, under the short name the decompiled callers read it by (Ir holds the list
 * helpers): a jackpot feed's error handler emits it in place of the feed's events.
 */
object M_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
