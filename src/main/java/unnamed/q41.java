package unnamed;

/** foundation GridItemSpan (a value class), boxed: a is its packed value. */
public final class q41 {
    public final long a;

    public q41(long a) {
        this.a = a;
    }
}
