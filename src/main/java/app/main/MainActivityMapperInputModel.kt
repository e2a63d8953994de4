/*
 * Holds an untyped list of possibly null items for the mapper.
 */
package app.main

data class MainActivityMapperInputModel(
    val items: List<Any?>
)
