package com.google.crypto.tink.shaded.protobuf

// Shared URL and preference helpers of the app.
class U_2 private constructor() {

    companion object {
        /** base and path joined by exactly one slash. */
        @JvmStatic
        fun o(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')

        /** One step of a data class hashCode: (accumulated + value's hash) times multiplier. */
        @JvmStatic
        fun a(value: Int, accumulated: Int, multiplier: Int): Int = (accumulated + Integer.hashCode(value)) * multiplier

        /** Ends a data class toString: the last value, then the suffix. */
        @JvmStatic
        fun s(builder: StringBuilder, value: Boolean, suffix: String): String = builder.append(value).append(suffix).toString()
    }
}
