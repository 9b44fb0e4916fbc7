/*
 * Implements FoodItemDeviceBinding by mapping 21 ids to slots 1 to 21 of an array (slot 0 is the
 * LinearLayout root) and passing those views to the base constructor. setFoodDeviceItem stores the
 * bean and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings only clears the
 * flags, so no view is written from the bean during a rebind.
 */
package com.solretro.ailink.modulefoodtemp.databinding;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FoodItemDeviceBindingImpl extends FoodItemDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are what the constructor indexes. For example, cons_type maps to 1 and
        // is passed as consType, and iv_bottom_arrow maps to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cons_type, 1);
        sViewsWithIds.put(R.id.tv_id, 2);
        sViewsWithIds.put(R.id.iv_type, 3);
        sViewsWithIds.put(R.id.tv_type_name, 4);
        sViewsWithIds.put(R.id.tv_type_degree, 5);
        sViewsWithIds.put(R.id.sw, 6);
        sViewsWithIds.put(R.id.cons_content, 7);
        sViewsWithIds.put(R.id.food_device_view, 8);
        sViewsWithIds.put(R.id.cons_time, 9);
        sViewsWithIds.put(R.id.iv_time, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_cooking_is_complete, 12);
        sViewsWithIds.put(R.id.tv_internal_value, 13);
        sViewsWithIds.put(R.id.tv_internal_unit, 14);
        sViewsWithIds.put(R.id.tv_target_value, 15);
        sViewsWithIds.put(R.id.tv_target_unit, 16);
        sViewsWithIds.put(R.id.view_line2, 17);
        sViewsWithIds.put(R.id.cons_ambient, 18);
        sViewsWithIds.put(R.id.tv_ambient_value, 19);
        sViewsWithIds.put(R.id.tv_ambient_unit, 20);
        sViewsWithIds.put(R.id.iv_bottom_arrow, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FoodItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 22 is the root plus the 21 id-mapped views; no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FoodItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. consAmbient
        // comes first but takes slot 18, and viewLine2 comes last with slot 17.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solretro.ailink.modulefoodtemp.widget.FoodDeviceView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root so bind can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, separate from the item bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.FoodDeviceItem is accepted, with a cast to FoodDeviceBean; any other id returns
        // false.
        if (BR.FoodDeviceItem == variableId) {
            setFoodDeviceItem((com.solretro.ailink.modulefoodtemp.model.FoodDeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFoodDeviceItem(@Nullable com.solretro.ailink.modulefoodtemp.model.FoodDeviceBean FoodDeviceItem) {
        this.mFoodDeviceItem = FoodDeviceItem;
        synchronized(this) {
            // The bean is stored before the bit is set, so a pass triggered by this change sees
            // the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.FoodDeviceItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes are never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, and no view update follows, so neither
            // bit changes any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FoodDeviceItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
