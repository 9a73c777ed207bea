package unnamed;

/** material3 CardColors under its R8 name: holds the real colours. */
public final class ux {
    final androidx.compose.material3.CardColors real;

    ux(androidx.compose.material3.CardColors real) {
        this.real = real;
    }
}
