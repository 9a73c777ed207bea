package unnamed;

/** ui-graphics Path.Direction under another name. */
public enum PathDirection {
    Clockwise,
    CounterClockwise
}
