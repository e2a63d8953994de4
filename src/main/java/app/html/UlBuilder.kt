package app.html

/**
 * The tag name is always "ul"; attributes come only from initialAttributes.
 */
class UlBuilder(initialAttributes: Map<String, String>, override val consumer: TagConsumer<*>) :
        Tag("ul", consumer, initialAttributes, null, false, false), PhrasingElement, FlowElement
