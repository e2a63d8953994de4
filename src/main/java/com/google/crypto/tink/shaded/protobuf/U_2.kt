package com.google.crypto.tink.shaded.protobuf

// Shared URL and preference helpers of the app.
class U_2 private constructor() {

    companion object {
        /** base and path joined by exactly one slash. */
        @JvmStatic
        fun o(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
    }
}
