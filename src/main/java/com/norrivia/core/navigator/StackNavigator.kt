package com.norrivia.core.navigator

/**
 * A back stack of fragments in one container.
 */
interface StackNavigator {

    /**
     * How a pushed fragment enters the container: ADD keeps the fragments below it, REPLACE
     * replaces them (each tag still gets its own back-stack entry).
     */
    enum class StackType {
        ADD,
        REPLACE,
    }
}
