package com.norrivia.feature.domain.model

/**
 * The feature-flag products, each with its own flag set; [value] names the product's client.
 */
enum class FeatureFlagProductKey(val value: String) {
    DEFAULT("default"),
    SURVEY("survey"),
    SERVICES_STATUS("services_status"),
}
