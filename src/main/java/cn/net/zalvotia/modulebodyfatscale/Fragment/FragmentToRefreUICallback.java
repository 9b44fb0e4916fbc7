package cn.net.zalvotia.modulebodyfatscale.Fragment;

/**
 * The screen that hosts a module fragment, handed to it with setRefreUICallback.
 */
public interface FragmentToRefreUICallback {
}
