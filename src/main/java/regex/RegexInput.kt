package regex

/**
 * kotlin.text's DelimitedRangesSequence (private there): the ranges of [text] from [start] between
 * the matches that [matcher] finds (match start and length), at most [limit] ranges when it is
 * positive.
 */
internal class RegexInput(
    val text: CharSequence,
    val start: Int,
    val limit: Int,
    val matcher: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchIterator(this)
}
