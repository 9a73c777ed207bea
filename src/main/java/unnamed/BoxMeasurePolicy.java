package unnamed;

/** androidx.compose.ui.layout.MeasurePolicy under another name (Row policies too): the MeasurePolicy2 values. */
public interface BoxMeasurePolicy {
}
