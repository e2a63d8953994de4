/*
 * Holds a like flag and a like count for one win identifier, compared by value.
 */
package app.callerix

data class CalleRix(val winId: String, val isLiked: Boolean, val likeCount: Int)
