package unnamed;

/** material3 TextFieldColors under another name: holds the real colours. */
public final class TextFieldColors {
    final androidx.compose.material3.TextFieldColors real;

    TextFieldColors(androidx.compose.material3.TextFieldColors real) {
        this.real = real;
    }
}
