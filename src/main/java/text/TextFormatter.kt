package text

object TextFormatter {
    /** The input cut at each separator, separator first as the callers pass it. */
    fun split(separator: String, input: String): List<String> = input.split(separator)
}
