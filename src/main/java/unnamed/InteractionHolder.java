package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;

/** foundation MutableInteractionSource under another name, holding the real one. */
public final class InteractionHolder {
    final MutableInteractionSource real;

    InteractionHolder(MutableInteractionSource real) {
        this.real = real;
    }

    static MutableInteractionSource unwrap(InteractionHolder holder) {
        return holder == null ? null : holder.real;
    }
}
