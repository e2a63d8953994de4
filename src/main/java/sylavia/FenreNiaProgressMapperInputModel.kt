/*
 * Wraps one Joda-Time DateTime creation date in an immutable value.
 */
package sylavia

import org.joda.time.DateTime

data class FenreNiaProgressMapperInputModel(
    val createdDate: DateTime,
)
