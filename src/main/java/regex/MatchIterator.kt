package regex

/**
 * Yields the ranges of [RegexInput.text] that lie between the matches found by
 * [RegexInput.matcher], followed by the rest of the text after the last match.
 *
 * It traverses the [RegexInput.text] from [RegexInput.start] and uses the
 * [RegexInput.matcher] function to find the next match.
 */
internal class MatchIterator(private val input: RegexInput) : Iterator<IntRange> {

    /** Start position of the next range. */
    private var rangeStart: Int

    /** The position to start the next search from in the input text. */
    private var searchIndex: Int

    /** Cached next range, or the rest of the input text as the final range. */
    private var nextRange: IntRange? = null

    /** Indicates whether [nextRange] was already built. -1 means not computed, 0 means no more ranges, 1 means [nextRange] was built. */
    private var state = -1

    /** Keeps count of the ranges built in this iteration while a limit is set. */
    private var matchCount = 0

    init {
        // Clamps the start into 0..length, so a start of -3 becomes 0 and a start of 99 on a
        // 5-char text becomes 5.
        rangeStart = input.start.coerceIn(0, input.text.length)
        searchIndex = rangeStart
    }

    /**
     * Builds the next range based on the [RegexInput.matcher] search result.
     * Sets the next range as [nextRange] for later use or defines the
     * remaining input text as the final [nextRange].
     */
    private fun computeNext() {
        // All source has been traversed in the previous step.
        if (searchIndex < 0) {
            // Reached only after the final range was handed out.
            state = 0
            nextRange = null
            return
        }

        // Return last range when limit reached or source traversed.
        if (input.limit > 0 && ++matchCount >= input.limit || searchIndex > input.text.length) {
            // When rangeStart equals the length, this is the empty range 5..4 for a 5-char text,
            // which is still yielded.
            nextRange = IntRange(rangeStart, input.text.lastIndex)
            searchIndex = -1
        } else {
            // Ask the matcher for the next match starting at the search index.
            val match = input.matcher(input.text, searchIndex)
            if (match == null) {
                // No more results for searching, so returns the rest of the input text.
                nextRange = IntRange(rangeStart, input.text.lastIndex)
                // Signal that the next range will be the final one.
                searchIndex = -1
            } else {
                // Set the text before the match as the next range and continue after the match.
                val (matchStart, matchLength) = match
                // Empty when a match begins exactly at rangeStart, as with adjacent matches.
                nextRange = rangeStart until matchStart
                // Set next search index and range start as the end of match found.
                rangeStart = matchStart + matchLength
                // An empty match would be found again at the same index forever, so the search
                // moves one ahead. rangeStart stays at the match end, so no character is dropped:
                // an empty match at 3 gives rangeStart 3 and searchIndex 4.
                searchIndex = rangeStart + (if (matchLength == 0) 1 else 0)
            }
        }
        state = 1
    }

    /**
     * Repeated calls do not advance, because only next() resets state.
     */
    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextRange!!
        nextRange = null
        // Hints next call that [nextRange] must be re-calculated.
        state = -1
        return result
    }
}
