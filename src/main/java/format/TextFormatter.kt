package format

object TextFormatter {
    /** The prefix followed by the position, e.g. "Page 2". */
    fun prefixed(position: Int, prefix: String): CharSequence? = prefix + position
}
