package com.norrivia.user.data.model

/**
 * Response data of the user server to a KYC scan upload: its status ("success" when the scan was
 * accepted) and the server's message otherwise.
 */
class KycScanResponse(
    val status: String? = null,
    val message: String? = null,
)
