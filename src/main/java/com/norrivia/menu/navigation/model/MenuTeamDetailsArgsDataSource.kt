/*
 * Two-valued source tag for team-details navigation arguments: notifications or favorites.
 */
package com.norrivia.menu.navigation.model

enum class MenuTeamDetailsArgsDataSource {

    NOTIFICATIONS,
    FAVORITES,
}
