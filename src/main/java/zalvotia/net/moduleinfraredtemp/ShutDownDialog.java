package zalvotia.net.moduleinfraredtemp;

import com.normevik.modulebase.dialog.MoveDataDialogFragment;

/**
 * 自动关机输入框: modulebase 的 MoveDataDialogFragment, 输入数字, 提示为当前值
 */
public class ShutDownDialog extends MoveDataDialogFragment {

    public static ShutDownDialog newInstance() {
        return new ShutDownDialog();
    }

    @Override
    public ShutDownDialog setOk(CharSequence ok, int okColor) {
        super.setOk(ok, okColor);
        return this;
    }

    @Override
    public ShutDownDialog setCancel(CharSequence cancel, int cancelColor) {
        super.setCancel(cancel, cancelColor);
        return this;
    }

    public ShutDownDialog setEditContentHint(CharSequence hint) {
        setContent("", hint, PAW);
        return this;
    }

    public ShutDownDialog setOnDialogListener(OnDialogListener onDialogListener) {
        super.setOnDialogListener(onDialogListener);
        return this;
    }

    public interface OnDialogListener extends MoveDataDialogFragment.OnDialogListener {
    }
}
