/*
 * Holds the category id, category name and product vertical used to open a show-all screen.
 */
package gamedetails.showall

import com.norrivia.casino.feature.common.vertical.model.ProductVertical

public data class ShowAllScreenOpenInputModel(
    val categoryId: String,
    val categoryName: String,
    val vertical: ProductVertical,
)
