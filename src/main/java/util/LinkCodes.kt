package util

/**
 * A user or share code as links carry it: trimmed, or null when nothing is left.
 */
fun String.toCodeOrNull(): String? = trim().takeIf { it.isNotEmpty() }
