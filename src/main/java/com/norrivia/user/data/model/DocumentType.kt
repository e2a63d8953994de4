package com.norrivia.user.data.model

/**
 * The identity document a user registers or verifies with.
 */
enum class DocumentType {
    ID_CARD,
    PASSPORT,
}
