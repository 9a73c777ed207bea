package unnamed;

/** androidx.compose.ui.layout.MeasurePolicy under another name: the MeasurePolicy2 values. */
public interface BoxPolicy {
}
