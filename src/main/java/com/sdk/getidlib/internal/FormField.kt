/*
 * Describes one form field, carrying only whether it is required.
 */
package com.sdk.getidlib.internal

internal data class FormField(val required: Boolean)
