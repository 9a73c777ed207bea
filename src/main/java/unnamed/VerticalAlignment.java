package unnamed;

/** Alignment.Vertical under another name (Horizontal in some files): the HorizontalAlignment values. */
public interface VerticalAlignment extends androidx.compose.ui.Alignment.Vertical, androidx.compose.ui.Alignment.Horizontal {
}
