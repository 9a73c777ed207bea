package unnamed;

import android.content.Context;

import com.eltatec.app.ui.components.VoiceMicButtonKt;

/** App click lambda over a Context: index 5 is the mic button's (VoiceMicButtonKt.onMicClick). */
public final class ContextLambda implements Callback0 {
    private final Context context;
    private final int index;

    public ContextLambda(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index == 5) return VoiceMicButtonKt.onMicClick(context);
        throw new IllegalArgumentException("ContextLambda " + index);
    }
}
