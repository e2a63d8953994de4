package com.norrivia.user.data.rest.model.bonus

/**
 * A bonus as the user server sends it.
 */
class ApiBonus
