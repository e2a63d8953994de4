/*
 * Picks whether filter items share width equally or wrap their content.
 */
package com.norrivia.common.view.filters

enum class NorriviaFiltersMode {
    FILL_EQUALLY,
    WRAP_CONTENT,
}
