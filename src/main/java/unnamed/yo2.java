package unnamed;

/** androidx.compose.foundation.shape.RoundedCornerShape under another name (see c71). */
public interface yo2 extends c71 {
}
