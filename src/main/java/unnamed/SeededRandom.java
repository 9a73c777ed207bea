package unnamed;

import kotlin.random.RandomKt;

/**
 * kotlin.random.Random(seed) (an XorWowRandom of seed and seed >> 31). The second seed is that
 * shift, 0 for the non-negative seeds that the files pass.
 */
public final class SeededRandom extends RandomSource {
    public SeededRandom(int seed1, int seed2) {
        super(RandomKt.Random(seed1));
    }
}
