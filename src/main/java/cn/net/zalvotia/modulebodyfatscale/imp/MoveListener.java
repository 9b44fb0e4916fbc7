/*
 * One instance is shared across the process and holds a single MoveActionListener. Setting a new
 * listener replaces the old one. Callers read it with getMoveActionListener, which returns null
 * until one is set, and then call onMove with the progress.
 */
package cn.net.zalvotia.modulebodyfatscale.imp;

/**
 * Hands the collapsing header's progress to the screen that registered a listener.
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
