package unnamed;

/** R8 lambda group, id 25: the node block of Updater.reconcile, run on the node. */
public final class ResumeMessage implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int classId;
    private final Callback block;

    public ResumeMessage(int classId, Callback block) {
        this.classId = classId;
        this.block = block;
    }

    @Override
    public Object invoke(Object node, Object unit) {
        block.invoke(node);
        return kotlin.Unit.INSTANCE;
    }
}
