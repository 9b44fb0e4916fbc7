/*
 * Shows one editable row per CustomFoodBean in the list it is given, and shares that list with its
 * caller. Each ViewHolder watches its own EditText and writes every change straight into its bound
 * bean, so the list holds the typed values with no save step. Rows are titled by the bean's type:
 * the food name, the weight, or a nutrient name with its unit.
 */
package com.solretro.moduleblenutritionscale.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.bean.CustomFoodBean;
import com.solretro.moduleblenutritionscale.util.TextUtil;

import java.util.List;

/**
 * Rows of the custom food form: a title and a box whose text goes into the row's bean as typed.
 */
public class CustomFoodAdapter extends RecyclerView.Adapter<CustomFoodAdapter.ViewHolder> {

    private Context mContext;
    private List<CustomFoodBean> mList;

    public CustomFoodAdapter(Context context, List<CustomFoodBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_custom_food, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {

        private TextView tv_title;
        private EditText et_value;
        private CustomFoodBean mBean;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            et_value = itemView.findViewById(R.id.et_value);
            // The watcher is added once per holder, not per bind, so a recycled row never collects
            // several watchers.
            et_value.addTextChangedListener(this);
        }

        void bind(int pos) {
            // Cleared first because setText below fires afterTextChanged. Without this, the new
            // text would be written into the bean this row showed before.
            mBean = null;
            CustomFoodBean bean = mList.get(pos);
            // Type -2 is a plain text row and type -1 a decimal weight row. Any other type is a
            // decimal nutrient row whose title is the TextUtil name followed by its unit in
            // brackets.
            if (bean.getType() == -2) {
                tv_title.setText(mContext.getString(R.string.blens_food_name));
                et_value.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (bean.getType() == -1) {
                tv_title.setText(mContext.getString(R.string.blens_food_weight_g));
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                tv_title.setText(TextUtil.getNutritionName(mContext, bean.getType())
                        + "(" + TextUtil.getNutritionUnit(mContext, bean.getType()) + ")");
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            et_value.setText(bean.getText());
            // Set only after the text is shown, so only later typing goes into this bean.
            mBean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mBean != null) {
                mBean.setText(s.toString());
            }
        }
    }
}
