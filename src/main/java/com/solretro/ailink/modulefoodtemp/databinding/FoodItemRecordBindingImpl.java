/*
 * Fills one row of the record list from a FoodRecordBean with its time text and its
 * maximum-temperature text. Setting the item through setFoodRecordItem or setVariable sets bit 0x1
 * of a shared dirty word and asks for a rebind. executeBindings later takes and clears that word
 * under the same lock, then copies the item's two strings into tvTime and tvMaxTemp. The
 * constructor has to map the row's views first and then call invalidateAll, so that a first pass
 * runs even before any item is set.
 */
package com.solretro.ailink.modulefoodtemp.databinding;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FoodItemRecordBindingImpl extends FoodItemRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id take slots after the tagged views, here 3 and 4. Slot 0 holds
        // the root LinearLayout, so mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 3);
        sViewsWithIds.put(R.id.tv_type_name, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FoodItemRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FoodItemRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, now that each view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.tvMaxTemp.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the word becomes just 0x2. The 0x3 mask in
                // executeBindings still counts that as dirty, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it comes from an item change or from a
            // full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id changes nothing and returns false.
        if (BR.FoodRecordItem == variableId) {
            setFoodRecordItem((com.solretro.ailink.modulefoodtemp.model.FoodRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFoodRecordItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodRecordBean FoodRecordItem) {
        this.mFoodRecordItem = FoodRecordItem;
        synchronized(this) {
            // ORs the bit in so a pending full invalidate survives; right after construction, for
            // example, the word goes from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.FoodRecordItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No field of the item is observed, so edits inside the bean never trigger a rebind; only
        // setting the item again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the word in one locked step, so a flag set while bindings run
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solretro.ailink.modulefoodtemp.model.FoodRecordBean foodRecordItem = mFoodRecordItem;
        java.lang.String foodRecordItemTimeStr = null;
        java.lang.String foodRecordItemMaxTempStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and both text views are set to null.
                if (foodRecordItem != null) {
                    // read FoodRecordItem.timeStr
                    foodRecordItemTimeStr = foodRecordItem.getTimeStr();
                    // read FoodRecordItem.maxTempStr
                    foodRecordItemMaxTempStr = foodRecordItem.getMaxTempStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, foodRecordItemTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxTemp, foodRecordItemMaxTempStr);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FoodRecordItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
