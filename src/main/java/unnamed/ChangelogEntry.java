package unnamed;

/** One release of the app's changelog: its version and its notes. */
public final class ChangelogEntry {
    public final String first;
    public final java.util.List<String> second;

    public ChangelogEntry(String version, java.util.List<String> notes) {
        this.first = version;
        this.second = notes;
    }
}
