package com.bumptech.glide.load.engine

/**
 * A loaded resource as the recycler handles it: [get] gives its value, [c] recycles it.
 */
interface A_2 {
    fun get(): Any

    fun c()
}
