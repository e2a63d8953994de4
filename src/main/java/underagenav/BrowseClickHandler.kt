package underagenav

/**
 * The receiver of a browse click (BoundReferenceInvoker case 8): the click opens the browser through the
 * handler it carries, so nothing is asked of its receiver.
 */
interface BrowseClickHandler
