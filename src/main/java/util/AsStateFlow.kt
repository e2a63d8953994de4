package util

import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Shares this flow on a background scope while it has collectors, keeping the latest value for
 * each new collector (c_2.b0), for holders that have no scope of their own.
 */
fun <T> Flow<T>.asStateFlow(): SharedFlow<T> = c_2.b0(this)
