package unnamed;

/** A marker supertype (kotlinx.coroutines.Job where the files hold jobs under this name). */
public interface Marker2 {

    static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
