package unnamed;

/** ui-text FontSynthesis (boxed) under another name. */
public final class SynthesisMode {
    public final int value;

    SynthesisMode(int value) {
        this.value = value;
    }
}
