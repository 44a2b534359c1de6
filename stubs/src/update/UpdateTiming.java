package update;

/** Stand-in update checker: when the version document is checked. */
public enum UpdateTiming {
    IMMEDIATELY
}
