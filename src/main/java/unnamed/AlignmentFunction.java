package unnamed;

/** The alignment lambda of Arrangement.spacedBy (see AlignmentLambda), under another name. */
public final class AlignmentFunction extends AlignmentLambda {
    public AlignmentFunction(int id) {
        super(id);
    }
}
