package unnamed;

/** The charging modal's remembered price state (a MutableState, see w02) under another name. */
public interface ChargingTileState extends w02 {
}
