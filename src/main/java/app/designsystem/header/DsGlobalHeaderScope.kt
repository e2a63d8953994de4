package app.designsystem.header

/**
 * Receiver of the global header's start and middle slots; LayoutContent hands the same scope to
 * both.
 */
interface DsGlobalHeaderScope

/**
 * Receiver of the global header's end slot, whose icons sit in one row.
 */
interface DsGlobalHeaderIconsScope

/**
 * The end-slot scope LayoutContent remembers once per header row.
 */
class GlobalHeaderBrowserConfig : DsGlobalHeaderIconsScope
