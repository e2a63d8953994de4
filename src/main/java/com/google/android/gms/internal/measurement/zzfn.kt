package com.google.android.gms.internal.measurement

/** The kinds of audience filters: string matches ([zzf]) and number comparisons ([zzd]). */
class zzfn {

    /** A number filter's kinds. */
    class zzd {
        /** How a number is compared with the filter's operand(s). */
        enum class zzb {
            UNKNOWN_COMPARISON_TYPE,
            LESS_THAN,
            GREATER_THAN,
            EQUAL,
            BETWEEN,
        }
    }

    /** A string filter's kinds. */
    class zzf {
        /** How a string is matched against the filter's expression or list. */
        enum class zzb {
            UNKNOWN_MATCH_TYPE,
            REGEXP,
            BEGINS_WITH,
            ENDS_WITH,
            PARTIAL,
            EXACT,
            IN_LIST,
        }
    }
}
