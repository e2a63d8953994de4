package items

/** An action on an item of a list screen (BoundReferenceInvoker cases 5 and 6). */
interface ItemAction
