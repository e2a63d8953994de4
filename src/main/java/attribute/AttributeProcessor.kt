package attribute

/** A named attribute: [process] takes the value set on [thisRef]'s attribute and gives back the value it keeps. */
interface AttributeProcessor {
    fun getName(): String

    fun process(thisRef: Any?, value: Any?): Any?
}
