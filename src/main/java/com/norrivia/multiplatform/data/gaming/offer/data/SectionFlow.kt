/*
 * Wraps a section in a cold flow that emits it once, unchanged, and then completes.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun GamingRepositoryImpl.sectionFlow(
    section: IxvaZoQueryParams.Section,
): Flow<IxvaZoQueryParams.Section> = flow {
    emit(section)
}
