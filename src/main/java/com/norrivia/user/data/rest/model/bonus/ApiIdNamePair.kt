package com.norrivia.user.data.rest.model.bonus

/**
 * An id with its display name (a sport, tournament or event a bonus is restricted to).
 */
class ApiIdNamePair(
    val id: String? = null,
    val name: String? = null,
)
