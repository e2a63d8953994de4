package com.norrivia.core.navigation.model

/**
 * How a screen is opened: as a modal, in place, or as its navigator decides.
 */
enum class Modality {
    MODAL,
    NON_MODAL,
    UNSPECIFIED,
}
