/*
 * Exposes a lookup from a block's class to the mapper that renders it.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.Block
import kotlin.reflect.KClass

interface WikiBlockMapperProvider {
    val mappers: Map<KClass<*>, WikiBlockMapper<Block>>
}
