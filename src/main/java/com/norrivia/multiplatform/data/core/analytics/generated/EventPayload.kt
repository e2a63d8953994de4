/*
 * Declares the fields each serializable analytics event payload exposes; only name cannot be null.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

@Serializable
abstract class EventPayload {
    abstract val name: String

    abstract val action: String?

    abstract val category: String?

    abstract val label: String?

    abstract val owner: String?
}
