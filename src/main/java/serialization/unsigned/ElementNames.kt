package serialization.unsigned

/**
 * An enum descriptor's element names in declaration order; SerialDescriptorFactory names each
 * element's descriptor "serialName.name" after them.
 */
internal class ElementNames(val names: Array<String>)
