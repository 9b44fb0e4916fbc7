/*
 * Lists RniBean rows, each with a title and a value, where at most one row at a time swaps its
 * read-only TextView for an EditText so a number can be typed. The row being edited is tracked by
 * mCurInputPos. Tapping a value calls inputPos, which rebinds every row. Binding that row shows
 * the editor and requests focus. Focus then opens the keyboard and attaches a watcher that writes
 * parsed numbers into the bean. Losing focus reverses all of this, and tapping elsewhere on a row
 * ends editing.
 */
package com.solretro.moduleblenutritionscale.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.bean.RniBean;
import com.solretro.moduleblenutritionscale.util.DialogUtil;

import java.util.List;

public class RniAdapter extends RecyclerView.Adapter<RniAdapter.ViewHolder> {

    private Context mContext;
    private List<RniBean> mList;
    /**
     * Position of the row in edit mode, or -1 when no row is being edited.
     */
    private int mCurInputPos = -1;
    /**
     * When false, tapping a value never enters edit mode, so the list is display-only.
     */
    private boolean mCanInput = false;

    public RniAdapter(Context context, List<RniBean> list, boolean canInput) {
        mContext = context;
        mList = list;
        mCanInput = canInput;
    }

    /**
     * Sets the edited row and redraws all rows, so the old editor closes and the new one opens;
     * pass -1 to leave edit mode.
     */
    public void inputPos(int pos) {
        mCurInputPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type picks the layout: 1 uses blens_item_rni_2, any other value uses
        // blens_item_rni_1.
        return mList.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_rni_2, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_rni_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_value;
        private EditText et_value;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_value = itemView.findViewById(R.id.tv_value);
            et_value = itemView.findViewById(R.id.et_value);
        }

        void bind(int pos) {
            RniBean bean = mList.get(pos);
            String title = bean.getTitle();
            // A value and a bracketed unit appear only when the bean has a unit; otherwise the
            // value text is blanked. A display string takes precedence over the raw number: title
            // "Protein", unit "g", value 12.5 gives "Protein(g)" and "12.5".
            if (!TextUtils.isEmpty(bean.getUnit())) {
                title = (title + "(" + bean.getUnit() + ")");
                if (bean.getValueDisplay() != null) {
                    tv_value.setText(bean.getValueDisplay());
                } else {
                    tv_value.setText(String.valueOf(bean.getValue()));
                }
            } else {
                tv_value.setText("");
            }
            tv_title.setText(title);
            if (mCurInputPos == pos) {
                tv_value.setVisibility(View.GONE);
                et_value.setVisibility(View.VISIBLE);
                // The editor starts from whatever the TextView currently shows.
                et_value.setText(tv_value.getText());

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String valueStr = s.toString();
                        try {
                            // Input starting with a separator gets a leading zero, so ".5" becomes
                            // "0.5". The cursor is then moved to the end, and the setText call
                            // runs this watcher again with the corrected text.
                            if (valueStr.startsWith(".") || valueStr.startsWith(",")) {
                                valueStr = valueStr.replace(".", "0.").replace(",", "0,");
                                et_value.setText(valueStr);
                                et_value.setSelection(valueStr.length());
                            }
                            // A comma is turned into a dot before parsing, so "1,5" gives 1.5.
                            // Text that still cannot be parsed, such as "" or "-", is swallowed by
                            // the catch, and the bean keeps its last value.
                            float value = Float.parseFloat(valueStr.replace(",", "."));
                            bean.setValue(value);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // 打开软键盘
                et_value.setOnFocusChangeListener((v, hasFocus) -> {
                    // The watcher is attached only while the editor has focus, so the setText done
                    // during binding never reaches the bean.
                    if (hasFocus) {
                        DialogUtil.openKeyboard((Activity) et_value.getContext(), et_value);
                        et_value.addTextChangedListener(textWatcher);
                    } else {
                        DialogUtil.closeKeyboard((Activity) et_value.getContext());
                        et_value.removeTextChangedListener(textWatcher);
                        // The index is cleared and the views are switched back by hand, without a
                        // rebind.
                        mCurInputPos = -1;
                        tv_value.setVisibility(View.VISIBLE);
                        et_value.setVisibility(View.GONE);
                    }
                });
                try {
                    // Puts the cursor after the copied text; any failure while doing so is
                    // ignored.
                    et_value.setSelection(tv_value.getText().toString().length());
                } catch (Exception ignored) {
                }
                // Gaining focus fires the listener above, which opens the keyboard and attaches
                // the watcher.
                et_value.requestFocus();
            } else {
                tv_value.setVisibility(View.VISIBLE);
                et_value.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> {
                // Clearing focus first detaches the watcher and closes the keyboard; inputPos(-1)
                // then redraws every row in display mode.
                et_value.clearFocus();
                inputPos(-1);
            });
            // These listeners are set on every bind because the value listener captures this row's
            // position.
            tv_value.setOnClickListener(v -> {
                if (mCanInput) {
                    inputPos(pos);
                }
            });
        }
    }
}
