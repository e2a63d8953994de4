package owners

/** Something attributes are set on. */
interface AttributeOwner

/** An attribute owner keeping its encoded attributes by name. */
interface AttributeMap : AttributeOwner {
    val attributes: MutableMap<String, Any?>
}
