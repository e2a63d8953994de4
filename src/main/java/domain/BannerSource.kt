package domain

/** The type under which the banner repository is looked up. */
interface BannerSource
