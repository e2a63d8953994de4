/*
 * Regex and text helpers for extracting, removing and replacing substrings and for checking URL
 * hosts and paths, which fail with exceptions.
 */
package utils

val segmentPattern = Regex("^([a-zA-Z0-9_\\-.%]*)$")
/**
 * Needs at least one dot-terminated lowercase label and a final label of two or more letters, so
 * a-b.cd passes while a single label or any uppercase fails.
 */
val hostPattern = Regex("^([a-z0-9]+(-[a-z0-9]+)*\\.)+[a-z]{2,}$")
val pathPattern = Regex("^[a-zA-Z0-9]+([a-zA-Z0-9\\-._]*)$")

fun String.extractMatch(regex: String): String {
    val result = Regex(regex).find(this, 0)?.value
    return result ?: throw RuntimeException("String $this doesn't contain expression: $regex")
}

fun String.removeAll(matchers: Set<Any>): String {
    return matchers.fold(this) { acc, item -> acc.replace(item.toString(), "") }
}

/**
 * Keys are matched as plain text, not as patterns, and entries are applied in map order.
 */
fun String.replaceAll(matchers: Map<String, Any>): String {
    return matchers.entries.fold(this) {
        acc, item -> acc.replace(item.key, item.value.toString())
    }
}

fun String.requireValidHost() {
    require(hostPattern.matches(this)) {
        "`$this` is not a valid URL host"
    }
}

fun String.requireValidPath() {
    val pathWithNoFragment = splitFragment().first

    require(pathPattern.matches(pathWithNoFragment)) {
        "`$pathWithNoFragment` is not a valid URL path"
    }
}

fun String.splitFragment(): Pair<String, String?> {
    val pathSegments = split("#")

    val basePath = pathSegments.firstOrNull() ?: error("The URL path is empty or blank")
    // For a#b#c this gives (a, b), since text after a second # is dropped; with no #, the fragment
    // is null.
    val remaining = if (pathSegments.isEmpty()) emptyList() else pathSegments.toMutableList().apply { removeAt(0) }
    val fragment = remaining.firstOrNull()

    return Pair(basePath, fragment)
}
