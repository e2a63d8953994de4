package com.bumptech.glide.load.engine

import androidx.core.util.Pools
import com.bumptech.glide.load.engine.executor.GlideExecutor

/**
 * A load job of the image engine: the executors it runs its disk-cache, source, unlimited-source
 * and animation work on, who hears of its end ([jobListener]) and of its resource's release
 * ([resourceListener]), and the pool it goes back to.
 */
class p_2(
    val diskCacheExecutor: GlideExecutor,
    val sourceExecutor: GlideExecutor,
    val sourceUnlimitedExecutor: GlideExecutor,
    val animationExecutor: GlideExecutor,
    val jobListener: q_2,
    val resourceListener: s_2,
    val pool: Pools.Pool<Any>,
)
