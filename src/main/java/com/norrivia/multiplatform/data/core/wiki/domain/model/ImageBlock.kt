/*
 * This block is an image with a url and caption, plus a check on whether the caption is itself a
 * bare link.
 */
package com.norrivia.multiplatform.data.core.wiki.domain.model

import io.ktor.http.URLProtocol

public data class ImageBlock(
    public override val id: String? = null,
    public override val kind: Block.Kind = Block.Kind.IMAGE,
    public val url: String,
    public val caption: String,
) : Block {

    /**
     * The check is true when the caption starts with the HTTP protocol name or contains a slash,
     * and has no spaces; "a/b.png" gives true, while "see a/b" gives false because splitting
     * yields two parts.
     */
    internal val isImageWithLink: Boolean
        get() = (caption.startsWith(URLProtocol.HTTP.name) || caption.contains('/')) && caption.split(' ').size == 1
}
