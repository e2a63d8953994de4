package app.emoji

/** A matched emoji's metadata: [cacheValue] keeps its cached flags (bit 2 marks the emoji as excluded from replacement). */
class EmojiMetadata(var cacheValue: Int = 0)
