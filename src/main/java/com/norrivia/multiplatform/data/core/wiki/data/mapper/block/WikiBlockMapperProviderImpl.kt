/*
 * Supplies the table that maps each block class to its mapper. The table is built once, on first
 * access, and reused afterwards. Each of the eight block types maps to a singleton mapper object.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper.block

import com.norrivia.multiplatform.data.core.wiki.domain.model.Block
import com.norrivia.multiplatform.data.core.wiki.domain.model.ButtonBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.HeadingBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ImageBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ListBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.NestedListBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.ParagraphBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.RawHtmlBlock
import com.norrivia.multiplatform.data.core.wiki.domain.model.TableBlock
import kotlin.reflect.KClass

/**
 * The cast to WikiBlockMapper<Block> is unchecked. A caller must pass only a block of the class it
 * looked the mapper up by, or the mapper's parameter cast fails at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal class WikiBlockMapperProviderImpl : WikiBlockMapperProvider {

    /**
     * Keys are exact classes, so a get by a block's runtime class finds no entry for any other
     * class.
     */
    override val mappers: Map<KClass<*>, WikiBlockMapper<Block>> by lazy {
        mapOf(
            ParagraphBlock::class to ParagraphBlockMapper,
            HeadingBlock::class to HeadingBlockMapper,
            ListBlock::class to ListBlockMapper,
            NestedListBlock::class to NestedListBlockMapper,
            TableBlock::class to TableBlockMapper,
            ImageBlock::class to ImageBlockMapper,
            ButtonBlock::class to ButtonBlockMapper,
            RawHtmlBlock::class to RawHtmlBlockMapper,
        ) as Map<KClass<*>, WikiBlockMapper<Block>>
    }
}
