package unnamed;

import com.eltatec.app.ui.screens.SpeedLimitSignKt;

/** App lambda: an R8-merged group of draw blocks chosen by index; 9 draws the speed-limit sign's disc and ring. */
public final class bs2 implements uz0 {
    private final int index;

    public bs2(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope) {
        return SpeedLimitSignKt.drawSpeedLimitSign((ul0) scope);
    }
}
