/*
 * Mapper input carrying a service message, which may be null.
 */
package home

data class HomeMaintenanceBannerMapperInputModel(
    val serviceMessage: String?,
)
