package unnamed;

/** androidx.compose.runtime.State under another name: the value of an infinite transition's animateFloat. */
public interface AnimatedState extends State2 {
}
