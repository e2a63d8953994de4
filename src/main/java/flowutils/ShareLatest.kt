package flowutils

import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** Shares this flow from now on, replaying the latest value to each new collector (c_2.c0). */
fun <T> Flow<T>.shareLatest(): SharedFlow<T> = c_2.c0(this)
