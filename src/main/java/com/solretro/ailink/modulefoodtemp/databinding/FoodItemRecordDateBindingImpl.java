/*
 * Fills a day-header row of the record list with the dateStr of a FoodRecordBean.
 * setFoodRecordDateItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the dirty word and writes the string into tvDate. The dirty word is the
 * only state shared between these steps, and every read or write of it synchronizes on this.
 */
package com.solretro.ailink.modulefoodtemp.databinding;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FoodItemRecordDateBindingImpl extends FoodItemRecordDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is reached by id alone, so mapBindings gets 2 slots: 0 for the root LinearLayout
        // and 1 for the tagged tvDate.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FoodItemRecordDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FoodItemRecordDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the lookup tag once tvDate is held in a field.
        this.tvDate.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and replaces any pending bits; the 0x3 mask in executeBindings
                // covers this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than FoodRecordDateItem, which tells the caller the
        // variable was not applied.
        if (BR.FoodRecordDateItem == variableId) {
            setFoodRecordDateItem((com.solretro.ailink.modulefoodtemp.model.FoodRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFoodRecordDateItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodRecordBean FoodRecordDateItem) {
        this.mFoodRecordDateItem = FoodRecordDateItem;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.FoodRecordDateItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so an edit to the bean's dateStr shows only after the item is
        // set again or the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the word together means a set that arrives during a pass flags a
            // later pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solretro.ailink.modulefoodtemp.model.FoodRecordBean foodRecordDateItem = mFoodRecordDateItem;
        java.lang.String foodRecordDateItemDateStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item writes null to tvDate, which clears the text shown before.
                if (foodRecordDateItem != null) {
                    // read FoodRecordDateItem.dateStr
                    foodRecordDateItemDateStr = foodRecordDateItem.getDateStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, foodRecordDateItemDateStr);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FoodRecordDateItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
