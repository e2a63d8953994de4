/*
 * Lists the two search types that SearchArgsData can carry.
 */
package com.norrivia.casino.feature.search.model

enum class SearchType {
    ALL,
    TEST,
}
