/*
 * Wraps modulebase's MoveDataDialogFragment for entering the auto-shutdown value. The setters
 * return this ShutDownDialog so calls can chain. setOnDialogListener puts the caller's listener
 * behind a filter that passes only digit-only text on confirm.
 */
package zalvotia.net.moduleinfraredtemp;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.normevik.modulebase.dialog.MoveDataDialogFragment;

/**
 * 自动关机输入框: modulebase 的 MoveDataDialogFragment, 输入数字, 提示为当前值.
 * Only a whole number reaches the caller: an empty entry keeps the dialog open, any other text is
 * ignored.
 */
public class ShutDownDialog extends MoveDataDialogFragment {

    public static ShutDownDialog newInstance() {
        return new ShutDownDialog();
    }

    @Override
    public ShutDownDialog setOk(CharSequence ok, int okColor) {
        // Overridden only to narrow the return type for chaining.
        super.setOk(ok, okColor);
        return this;
    }

    @Override
    public ShutDownDialog setCancel(CharSequence cancel, int cancelColor) {
        super.setCancel(cancel, cancelColor);
        return this;
    }

    public ShutDownDialog setEditContentHint(CharSequence hint) {
        // The field starts empty, with the given text as its hint.
        setContent("", hint, PAW);
        return this;
    }

    public ShutDownDialog setOnDialogListener(OnDialogListener onDialogListener) {
        super.setOnDialogListener(new OnDialogListener() {
            @Override
            public void tvSucceedListener(View view, String name) {
                // TextUtils.isDigitsOnly is true for "", hence the isEmpty check. Signs and
                // decimal points fail, so "-5" or "1.5" never reach the caller.
                if (!name.isEmpty() && TextUtils.isDigitsOnly(name)) {
                    onDialogListener.tvSucceedListener(view, name);
                }
            }

            @Override
            public void tvCancelListener(View view) {
                // Cancel and text-field callbacks go straight through unfiltered.
                onDialogListener.tvCancelListener(view);
            }

            @Override
            public void etModifyName(EditText editText) {
                onDialogListener.etModifyName(editText);
            }
        });
        return this;
    }

    public interface OnDialogListener extends MoveDataDialogFragment.OnDialogListener {
    }
}
