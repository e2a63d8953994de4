/*
 * Drops query params unless the ready check passes at the moment each value arrives.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Both flags are read anew for every element.
 */
internal fun Flow<IxvaZoQueryParams>.filterReadyParams(
    firstFlag: Ref.BooleanRef,
    readyFlag: Ref.BooleanRef
): Flow<IxvaZoQueryParams> = filter { isReadyToEmit(firstFlag, readyFlag) }
