package update;

/** Stand-in update checker: what to do when this part of the version (major, minor, ...) is newer. */
public enum UpdateMode {
    /** A prompt that only leads to the store. */
    FORCE,
    /** No prompt. */
    NONE
}
