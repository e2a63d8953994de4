package components

/**
 * The source of a component's config, as MultiTypeHolder keeps it (kind 27, checked for null).
 * No member of it is called.
 */
interface ComponentSource
