package com.bumptech.glide.load.engine

import androidx.core.util.Pools
import com.bumptech.glide.request.g_2
import dispatch.ExecutorHolder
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
) {
    /** The callbacks waiting for the resource, with their executors. */
    @JvmField
    val a = o_2()

    /** The loaded resource, once the job has one. */
    @JvmField
    var v: EngineResourceRef? = null

    /** Where the resource came from. */
    @JvmField
    var r: Any? = null

    /** Whether the resource was loaded under the alternate cache key. */
    @JvmField
    var y: Boolean = false

    /** Callbacks not yet told of the resource. */
    @JvmField
    var pendingCallbacks: Int = 0

    /** Drops the callback from the waiting ones. */
    @Synchronized
    fun g(callback: g_2) {
        a.a.remove(n(callback, ExecutorHolder.direct))
    }

    /** One callback fewer to tell; once all are told, the job's own hold on the resource ends. */
    @Synchronized
    fun c() {
        pendingCallbacks--
        if (pendingCallbacks == 0) {
            v?.d()
        }
    }

    /** A loaded resource and how many holders it has ([b] adds one, [d] drops one). */
    class EngineResourceRef(@JvmField val resource: Any) {
        @JvmField
        var acquired: Int = 0

        @Synchronized
        fun b() {
            acquired++
        }

        @Synchronized
        fun d() {
            acquired--
        }
    }
}
