/*
 * Wraps one string as a key whose equality and hash follow that string.
 */
package app.rest

data class RestHandlerKey(
    val key: String
)
