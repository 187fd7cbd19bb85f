/*
 * Yields the ranges of text between successive matches from source.getNextMatch, ending with the
 * rest of the input up to lastIndex. nextState caches whether a range is pending (1), exhausted
 * (0) or not yet computed (-1), and hasNext and next both fill it lazily. With input "a,b" and a
 * match at index 1 of length 1, it yields 0..0 and then 2..2.
 */
package unnamed

class RegexMatchIterator(private val source: RegexInput) : Iterator<IntRange> {
    private var nextState = -1
    private var nextSearchIndex: Int = source.startIndex.coerceIn(0, (source.input).length)
    private var currentStartIndex: Int = nextSearchIndex
    private var nextItem: IntRange? = null
    private var counter = 0

    private fun computeNext() {
        val pos = nextSearchIndex
        if (pos < 0) {
            nextState = 0
            nextItem = null
        } else {
            // Once the limit is reached, the remainder becomes the last range; with limit 2, at
            // most two ranges come out. counter only advances when limit is positive.
            if ((source.limit) > 0 && ++counter >= source.limit || pos > (source.input).length) {
                nextItem = IntRange(currentStartIndex, source.input.lastIndex)
                nextSearchIndex = -1
            } else {
                val result = source.getNextMatch(source.input, pos)
                if (result == null) {
                    nextItem = IntRange(currentStartIndex, source.input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index, length) = result
                    nextItem = (currentStartIndex until index)
                    currentStartIndex = index + length
                    // A zero-length match moves the search one character on, so the same position
                    // is not matched again.
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) computeNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) computeNext()
        if (nextState == 0) throw NoSuchElementException()
        val kRegexMatchIterator = nextItem as IntRange
        nextItem = null
        // Resetting to -1 makes the next hasNext or next call compute a fresh range.
        nextState = -1
        return kRegexMatchIterator
    }
}
