package app.reflect

/*
 * A library class's own field by its declared name, for the merged callbacks that ran inside the
 * library class and read its state; the served libraries keep those fields private.
 */

internal fun declaredField(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

@Suppress("UNCHECKED_CAST")
internal fun <T> Any.readField(owner: Class<*>, name: String): T = declaredField(owner, name).get(this) as T

internal fun Any.writeField(owner: Class<*>, name: String, value: Any?) = declaredField(owner, name).set(this, value)
