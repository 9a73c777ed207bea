package unnamed;

/** androidx.compose.foundation.layout.RowScope under another name. */
public interface hp2 extends androidx.compose.foundation.layout.RowScope {
}
