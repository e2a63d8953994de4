/*
 * Namespace holding only the ALLOW/FORBID Type enum.
 */
package com.norrivia.common.view.input

class AllowForbidInputFilter {

    enum class Type {
        ALLOW,
        FORBID
    }
}
