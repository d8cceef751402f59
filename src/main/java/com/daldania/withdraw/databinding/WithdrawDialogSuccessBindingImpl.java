/*
 * Builds the success dialog binding by walking its tree once into a six-slot array, root first,
 * and passing the five TextViews to the parent in its argument order. With no variables or
 * expressions, the dirty flag only tracks whether a rebind is pending, and executeBindings clears
 * it without touching any view.
 */
package com.daldania.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldania.withdraw.R;

/**
 * Holds no variables: the views are looked up once and the code sets them itself.
 */
public class WithdrawDialogSuccessBindingImpl extends WithdrawDialogSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 5; slot 0 is the root LinearLayout, hence the size of 6 below.
        sViewsWithIds.put(R.id.tv_wd_title, 1);
        sViewsWithIds.put(R.id.tv_wd_money, 2);
        sViewsWithIds.put(R.id.tv_wd_tips, 3);
        sViewsWithIds.put(R.id.tv_wd_give, 4);
        sViewsWithIds.put(R.id.tv_wd_sure, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WithdrawDialogSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WithdrawDialogSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is alphabetical by field, so tvWdGive takes slot 4 first and
        // tvWdTitle takes slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One rebind is left pending; the pass it schedules only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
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
        // No variable id is recognised here, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
