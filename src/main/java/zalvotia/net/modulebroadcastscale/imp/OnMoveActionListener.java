package zalvotia.net.modulebroadcastscale.imp;

/**
 * Told how far the measure tab's header has been dragged.
 */
public interface OnMoveActionListener {
    void onMove(float value);
}
