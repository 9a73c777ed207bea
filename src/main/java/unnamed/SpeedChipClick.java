package unnamed;

import com.eltatec.app.ui.community.WrongSpeedLimitModalKt;

/** App lambda (2): a speed sign's click, which hands its speed on. */
public final class SpeedChipClick implements Thunk {
    private final int speed;
    private final ErrorHandler onSpeedSelected;

    public SpeedChipClick(int speed, int index, ErrorHandler onSpeedSelected) {
        this.speed = speed;
        this.onSpeedSelected = onSpeedSelected;
    }

    @Override
    public Object invoke() {
        return WrongSpeedLimitModalKt.speedSelected(onSpeedSelected, speed);
    }
}
