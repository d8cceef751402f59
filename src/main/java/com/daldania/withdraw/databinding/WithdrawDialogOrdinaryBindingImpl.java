/*
 * Walks the ordinary dialog's tree once into a five-slot array and keeps the click listener of its
 * two submit views in step with mListener. setListener and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings then takes the flags under the lock and reapplies the listener
 * whenever either bit was set.
 */
package com.daldania.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldania.withdraw.R;

import net.it.work.base_lib.BR;

/**
 * Dirty bits: 0x1 listener, 0x2 full rebind. The listener is set on the clickable views.
 */
public class WithdrawDialogOrdinaryBindingImpl extends WithdrawDialogOrdinaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are mapped by id; slots 1 and 2 are cast to the submit views in the
        // constructor and slot 0 is the root, giving the size of 5 below.
        sViewsWithIds.put(R.id.iv_light, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WithdrawDialogOrdinaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WithdrawDialogOrdinaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's: ivLight takes slot 3, llVideoSubmit slot 1,
        // tvOrdinarySubmit slot 2 and tvTitle slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llVideoSubmit.setTag(null);
        // The two submit views are the only non-root views whose tags are cleared, matching the
        // two unmapped slots.
        this.tvOrdinarySubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 may overwrite a pending 0x1; the 0x3 mask still sets the listener
                // on the next pass.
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
        // Any other id returns false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Written before the bit is set, so the pass this schedules reads the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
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
        android.view.View.OnClickListener listener = mListener;
        // Trace: right after construction the flags are 0x2, 0x2 & 0x3 is non-zero, and both views
        // get a null listener; after setListener(l) the flags are 0x1 and both views get l.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llVideoSubmit.setOnClickListener(listener);
            this.tvOrdinarySubmit.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
