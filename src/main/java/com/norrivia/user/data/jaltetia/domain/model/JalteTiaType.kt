package com.norrivia.user.data.jaltetia.domain.model

import app.napoleon.JalteTiaTypeParser

/**
 * Gambling licence kinds: casino (A+), dice (B+) and sports (F+).
 */
enum class JalteTiaType {
    CASINO,
    DICE,
    SPORTS;

    companion object {
        @JvmStatic
        fun fromLicenseCode(code: String?): JalteTiaType? = JalteTiaTypeParser.fromLicenseCode(code)
    }
}
