package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Two statics that R8 put in one class: the throw of an exhaustive when that matched no branch,
 * and (as an instance) the alignment lambda of Arrangement.spacedBy (see AlignmentLambda).
 */
public final class SharedHelpers extends AlignmentLambda {
    public SharedHelpers(int id) {
        super(id);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
