/*
 * Shows one degree choice as a row: the name of a FoodDegreeBean goes into the tvDegree text and
 * its check flag into the root's selected state. setFoodDegreeItem stores the bean and sets dirty
 * bit 0x1, invalidateAll sets bit 0x2, and requestRebind leads to executeBindings, which copies
 * both values whenever either bit is set.
 */
package com.solretro.ailink.modulefoodtemp.databinding;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FoodItemDegreeBindingImpl extends FoodItemDegreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; the root and tvDegree are found through their binding
        // tags because the layout assigns them values.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FoodItemDegreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root is 0 and tvDegree is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FoodItemDegreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both bound views have their tags cleared after mapping, and setRootTag then puts this
        // binding on the root.
        this.tvDegree.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag, separate from the item bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the FoodDegreeItem id is accepted, and the value is cast to FoodDegreeBean, so an
        // object of another type throws ClassCastException. Any other id returns false.
        if (BR.FoodDegreeItem == variableId) {
            setFoodDegreeItem((com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFoodDegreeItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean FoodDegreeItem) {
        this.mFoodDegreeItem = FoodDegreeItem;
        synchronized(this) {
            // Marks only the item bit. notifyPropertyChanged tells listeners of BR.FoodDegreeItem,
            // and requestRebind schedules the view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.FoodDegreeItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so a set call arriving during this pass only takes
        // effect on the next rebind.
        com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean foodDegreeItem = mFoodDegreeItem;
        boolean foodDegreeItemCheck = false;
        java.lang.String foodDegreeItemName = null;

        // Mask 0x3 covers both bits: either a new item or invalidateAll refreshes the row.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults, so the row becomes unselected and the text
                // becomes null. For example, a bean with check true and name "Medium" makes the
                // root selected and the text "Medium".
                if (foodDegreeItem != null) {
                    // read FoodDegreeItem.check
                    foodDegreeItemCheck = foodDegreeItem.isCheck();
                    // read FoodDegreeItem.name
                    foodDegreeItemName = foodDegreeItem.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setSelected(foodDegreeItemCheck);
            // The selected state goes on the root, not on tvDegree, so the root's background and
            // children can react to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDegree, foodDegreeItemName);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FoodDegreeItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
