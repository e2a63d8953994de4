package listitems

/**
 * A list item that its holder's click listener receives when the item is tapped.
 */
interface ClickableListItem
