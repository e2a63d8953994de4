package com.norrivia.user.data.rest.model

/**
 * Payment method of a transaction reported to SEON.
 */
enum class SeonMethodType {
    AGENCY,
    BANK,
    FENRETIA,
    INSTANT,
    PIX,
    SAFECHARGE,
}
