package Os

import Qs.g_2 as EmptyModule
import kotlinx.serialization.json.ClassDiscriminatorMode

/*
 * kotlinx-serialization's Json instance, configuration and builder, under the names ct.CommonUtils'
 * toJson gives them (fields in the library's order).
 */

/** A JSON format: its configuration ([a]) and serializers module ([b]). */
open class b_2(@JvmField val a: i_2, @JvmField val b: Any) {
    /** The default format: default settings, empty module. */
    object d : b_2(i_2(), EmptyModule.a)
}

/** A JSON format built by toJson. */
class t_2(configuration: i_2, module: Any) : b_2(configuration, module)

/**
 * A JSON configuration: encodeDefaults ([a]), ignoreUnknownKeys ([b]), isLenient ([c]),
 * allowStructuredMapKeys ([d]), prettyPrint ([e]), explicitNulls ([f]), prettyPrintIndent ([g]),
 * coerceInputValues ([h]), useArrayPolymorphism ([i]), classDiscriminator ([j]),
 * allowSpecialFloatingPointValues ([k]), useAlternativeNames ([l]), namingStrategy ([m]),
 * decodeEnumsCaseInsensitive ([n]), classDiscriminatorMode ([o]).
 */
class i_2(
    @JvmField val a: Boolean = false,
    @JvmField val b: Boolean = false,
    @JvmField val c: Boolean = false,
    @JvmField val d: Boolean = false,
    @JvmField val e: Boolean = false,
    @JvmField val f: Boolean = true,
    @JvmField val g: String = "    ",
    @JvmField val h: Boolean = false,
    @JvmField val i: Boolean = false,
    @JvmField val j: String = "type",
    @JvmField val k: Boolean = false,
    @JvmField val l: Boolean = true,
    @JvmField val m: Any? = null,
    @JvmField val n: Boolean = false,
    @JvmField val o: ClassDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC,
)

/**
 * A JSON builder: encodeDefaults ([a]), explicitNulls ([b]), ignoreUnknownKeys ([c]), isLenient
 * ([d]), allowStructuredMapKeys ([e]), prettyPrint ([f]), prettyPrintIndent ([g]),
 * coerceInputValues ([h]), useArrayPolymorphism ([i]), classDiscriminator ([j]),
 * classDiscriminatorMode ([k]), allowSpecialFloatingPointValues ([l]), useAlternativeNames ([m]),
 * namingStrategy ([n]), decodeEnumsCaseInsensitive ([o]) and the serializers module ([p]).
 */
class g_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = true
    @JvmField var c: Boolean = false
    @JvmField var d: Boolean = false
    @JvmField var e: Boolean = false
    @JvmField var f: Boolean = false
    @JvmField var g: String = "    "
    @JvmField var h: Boolean = false
    @JvmField var i: Boolean = false
    @JvmField var j: String = "type"
    @JvmField var k: ClassDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC
    @JvmField var l: Boolean = false
    @JvmField var m: Boolean = true
    @JvmField var n: Any? = null
    @JvmField var o: Boolean = false
    @JvmField var p: Any = EmptyModule.a
}
