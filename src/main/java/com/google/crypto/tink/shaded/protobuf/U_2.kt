package com.google.crypto.tink.shaded.protobuf

import android.content.SharedPreferences

// Shared string helpers of the app.
class U_2 private constructor() {

    companion object {
        /** "prefix first suffix second", as the parcel size checks build their messages. */
        @JvmStatic
        fun l(first: Int, prefix: String, second: Int, suffix: String): String = prefix + first + suffix + second

        /**
         * Takes a value the caller computed only for this call (a combined stream's unused part,
         * an entry on a path that goes on to fail); nothing is done with it.
         */
        @JvmStatic
        fun B(value: kotlin.Any?) {
        }

        /** Stores [value] under [key] in [prefs]. */
        @JvmStatic
        fun x(prefs: SharedPreferences, key: String, value: String?) {
            prefs.edit().putString(key, value).apply()
        }

        /** Stores the flag [value] under [key] in [prefs]. */
        @JvmStatic
        fun y(prefs: SharedPreferences, key: String, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }

        /** A builder holding first, second and third, for the caller to append more. */
        @JvmStatic
        fun u(first: String?, second: String?, third: String?): StringBuilder =
            StringBuilder().append(first).append(second).append(third)

        /** first followed by second, as string concatenation writes them (null as "null"). */
        @JvmStatic
        fun o(first: String?, second: String?): String = first + second

        /** One step of a data class hashCode: (accumulated + value's hash) times multiplier. */
        @JvmStatic
        fun a(value: Int, accumulated: Int, multiplier: Int): Int = (accumulated + Integer.hashCode(value)) * multiplier

        /** One step of a hashCode fold over objects: (accumulated + value's hash) times multiplier. */
        @JvmStatic
        fun <T> c(accumulated: Int, multiplier: Int, value: T): Int = (accumulated + value.hashCode()) * multiplier

        /** Ends a data class toString: the last value, then the suffix. */
        @JvmStatic
        fun s(builder: StringBuilder, value: Boolean, suffix: String): String = builder.append(value).append(suffix).toString()
    }
}
