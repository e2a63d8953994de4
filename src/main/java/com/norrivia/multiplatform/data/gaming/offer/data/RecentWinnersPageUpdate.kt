package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref

// Seeds pageIndex from the query offset while pageIndex is still zero.
internal class RecentWinnersPageUpdate(
    private val pageIndex: Ref.IntRef
) {
        suspend operator fun invoke(value: IxvaZoQueryParams) {
                // Seeds only while zero: offset 20 sets pageIndex to 20, and later params leave it
                // alone. Offset 0 keeps seeding open.
                if (pageIndex.element == 0) {
                        pageIndex.element = value.offset + pageIndex.element
                }
        }
}
