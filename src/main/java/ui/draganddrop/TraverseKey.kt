package ui.draganddrop

/** The key under which drag-and-drop target nodes find each other when walking the node tree. */
object TraverseKey
