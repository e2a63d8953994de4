/*
 * Update states, parcelled by name in VersionInputData, so renaming a constant breaks reading
 * older parcels.
 */
package com.norrivia.version.feature.model

enum class VersionStatusType {
    NO_UPDATE_AVAILABLE,
    UPDATE_AVAILABLE,
    MANDATORY_AVAILABLE,
    FORCED_REQUIRED
}
