package sharing

import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** Shares this flow while it has collectors, replaying the latest value (c_2.b0). */
fun <T> Flow<T>.share(): SharedFlow<T> = c_2.b0(this)
