package Ie

/** A content list's state: its items [a], in display order. */
data class N_2(@JvmField val a: List<Any?>)
