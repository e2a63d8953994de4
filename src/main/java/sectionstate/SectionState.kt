package sectionstate

import common.result.BingoProvider
import common.result.Loading

/** A home section's load result, as the sections list reads it (the bingo rooms' result). */
typealias SectionResult = BingoProvider<Any?>

/** A home section still loading. */
typealias SectionLoading = Loading
