/*
 * Keeps one shared instance that holds a single MoveActionListener. Setting a listener replaces
 * the previous one, and the getter returns null until one is set.
 */
package zalvotia.net.eightscale.View;

/**
 * Holds the listener that HeaderFloatBehavior tells how far the header has collapsed (0..1).
 */
public class MoveListener {
    private static final MoveListener INSTANT = new MoveListener();
    private MoveActionListener moveActionListener;

    public static MoveListener getInstant() {
        return INSTANT;
    }

    public MoveActionListener getMoveActionListener() {
        return moveActionListener;
    }

    public void setMoveActionListener(MoveActionListener moveActionListener) {
        this.moveActionListener = moveActionListener;
    }

    public interface MoveActionListener {
        void onMove(float progress);
    }
}
