package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref

/** Adds the offset of [params] to [offsetRef] while it is still zero. */
internal fun updatePaginationOffset(params: IxvaZoQueryParams, offsetRef: Ref.IntRef) {
    // Zero 0 with params.offset 20 becomes 20, while an offset of 40 stays 40.
    if (offsetRef.element == 0) {
        offsetRef.element += params.offset
    }
}
