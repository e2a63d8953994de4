/*
 * A kotlinx.html ul block tag, seeded with the given attributes and emitted through the given
 * consumer.
 */
package app.html

import kotlinx.html.HTMLTag
import kotlinx.html.HtmlBlockTag
import kotlinx.html.TagConsumer

class UlBuilder(initialAttributes: Map<String, String>, override val consumer: TagConsumer<*>) :
        HTMLTag("ul", consumer, initialAttributes, null, false, false), HtmlBlockTag
