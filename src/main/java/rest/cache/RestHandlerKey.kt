/*
 * Wraps a cache key string; equality and hashing come from that string.
 */
package rest.cache

data class RestHandlerKey(val key: String)
