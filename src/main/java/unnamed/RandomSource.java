package unnamed;

/** kotlin.random.Random under another name, wrapping the real generator. */
public class RandomSource {
    private final kotlin.random.Random real;

    RandomSource(kotlin.random.Random real) {
        this.real = real;
    }

    public float nextFloat() {
        return real.nextFloat();
    }
}
