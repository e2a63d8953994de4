/*
 * Input to GameVolatilityMapper; a null score makes the mapper return null.
 */
package app.gamedetails

data class GameVolatilityMapperInputModel(
    val volatilityScore: Int?,
)
