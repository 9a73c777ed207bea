package unnamed;

/** material3 TextFieldColors under another name, holding the real colours. */
public final class FieldColors {
    final androidx.compose.material3.TextFieldColors real;

    FieldColors(androidx.compose.material3.TextFieldColors real) {
        this.real = real;
    }
}
