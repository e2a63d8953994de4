package contentdata

/** A loaded content result, whose content ActionLambda case 7 renders. */
class ContentResult(val content: Any?)
