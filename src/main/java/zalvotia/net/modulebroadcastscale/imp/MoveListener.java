package zalvotia.net.modulebroadcastscale.imp;

/**
 * Holds the one listener of the measure tab's header movement.
 */
public class MoveListener {
    private static OnMoveActionListener sListener;

    public static void init(OnMoveActionListener listener) {
        sListener = listener;
    }

    public static void onMove(float value) {
        if (sListener != null) {
            sListener.onMove(value);
        }
    }
}
