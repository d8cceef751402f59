/*
 * Concrete binding for the reward-success dialog. It maps the inflated view tree into a numbered
 * array, passes each slot to the abstract parent's fields, and tracks what changed in a bit set of
 * pending flags. Setters store a new listener or RewardResult, set their bit and request a rebind.
 * executeBindings later takes and clears the flags under a lock, recomputes only the sections
 * whose bits are set, hands the listener and tag to the included header binding and then runs the
 * header's own bindings. invalidateAll marks everything, which also starts the looping light and
 * breathing animations.
 */
package net.it.work.base_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.daldania.fastcleaner.common.view.AnimNumTextView;

import net.it.work.base_lib.BR;
import net.it.work.base_lib.R;

public class DialogRewardSuccessBindingImpl extends DialogRewardSuccessBinding {

    /**
     * Slot 0, the root, holds one include, and its binding goes into slot 10 of the 20-slot array
     * that mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] { "include_header_reward_success" }, new int[] { 10 },
                new int[] { R.layout.include_header_reward_success });

        // Views with ids but no binding expressions take slots 11 to 19; slots 0 to 9 are the
        // views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_red_pack, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
        sViewsWithIds.put(R.id.ll_reward_content, 13);
        sViewsWithIds.put(R.id.iv_content_money, 14);
        sViewsWithIds.put(R.id.iv_content_coin, 15);
        sViewsWithIds.put(R.id.tv_select, 16);
        sViewsWithIds.put(R.id.lottie_finger, 17);
        sViewsWithIds.put(R.id.rel_anim_gold, 18);
        sViewsWithIds.put(R.id.rel_anim_money, 19);
    }

    /**
     * Bits: 0x1 header changed, 0x2 listener, 0x4 tag, 0x8 full invalidation. It starts at -1, so
     * every bit reads dirty until invalidateAll in the constructor sets it to 8.
     */
    private long pendingFlags = -1L;

    /**
     * Slot 5 view, kept private here because the parent declares no field for it; it shows the
     * tag's reward number text.
     */
    @NonNull
    private final AnimNumTextView tvRewardNum;

    public DialogRewardSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 20-entry array, and the private constructor then
        // casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogRewardSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, namely the header binding, which is handled
        // as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (net.it.work.base_lib.databinding.IncludeHeaderRewardSuccessBinding) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.daldania.fastcleaner.common.view.AnimNumTextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        setContainedBinding(this.header);
        // Clears the tag that marked each expression-bound view for mapBindings; the ten calls
        // cover slots 0 to 9.
        this.ivCoinLight.setTag(null);
        this.ivLight.setTag(null);
        this.ivMoneyLight.setTag(null);
        this.ivSubmit.setTag(null);
        this.ivSubmit2.setTag(null);
        this.llSubmit.setTag(null);
        this.tvRewardNum = (com.daldania.fastcleaner.common.view.AnimNumTextView) bindings[5];
        this.tvRewardNum.setTag(null);
        this.relDialogContent.setTag(null);
        this.tvRedPack.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Marks every section dirty, so the first executeBindings sets all texts, visibilities,
        // listeners and animations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x8 is set, but every dirty test in executeBindings includes it (0xa, 0xc and
        // 0x8), so all sections run.
        synchronized(this) {
                pendingFlags = 8L;
        }
        // The header is invalidated at the same time, so it also rewrites all of its own fields.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding or the header still has flags it has not
        // bound.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id. Any id other than listener or tag returns false and changes nothing,
     * and a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.tag == variableId) {
            setTag((net.it.work.common.bean.RewardResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the header observes the same lifecycle as the dialog.
        header.setLifecycleOwner(lifecycleOwner);
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 reruns only listener work: 0x2 & 0xa is nonzero, so the click section runs,
            // while 0x2 & 0xc is zero, so text and visibility are skipped.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setTag(@Nullable net.it.work.common.bean.RewardResult Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // 0x4 selects the tag sections (0x4 & 0xc is nonzero) and leaves the click wiring
            // alone (0x4 & 0xa is zero).
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header passed to the parent constructor; no other observed field
        // exists.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((net.it.work.base_lib.databinding.IncludeHeaderRewardSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(net.it.work.base_lib.databinding.IncludeHeaderRewardSuccessBinding Header, int fieldId) {
        // Only a whole-object change of the header sets bit 0x1 and returns true; any other
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a setter that runs during binding
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        net.it.work.common.bean.RewardResult tag = mTag;
        OnClickListenerImpl listenerOnClick = null;
        // The wrapper is created once and reused. With a null listener, listenerOnClick stays
        // null, so the click handler on llSubmit is cleared below.
        if ((dirtyFlags & 0xaL) != 0 && listener != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            listenerOnClick = clickListener.setValue(listener);
        }
        // The default 0 equals View.VISIBLE, but these values are applied only inside the same
        // tag-dirty test that recomputes them.
        int ivSubmitVisibility = 0;
        int ivSubmit2Visibility = 0;
        java.lang.String tagBtnText = null;
        java.lang.String tagRewardBonusDesc = null;
        java.lang.String tagRewardNumDesc = null;

        if ((dirtyFlags & 0xcL) != 0) {
            boolean tagIsCoinDouble = false;
            boolean tagIsNotLoginStepConversion = false;
            // With a null tag both flags stay false, so both submit images become GONE and the
            // three texts are set to null.
            if (tag != null) {
                tagIsCoinDouble = tag.isCoinDouble();
                tagIsNotLoginStepConversion = tag.isNotLoginStepConversion();
                tagBtnText = tag.getBtnText();
                tagRewardBonusDesc = tag.getRewardBonusDesc();
                tagRewardNumDesc = tag.getRewardNumDesc();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= tagIsCoinDouble ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= tagIsNotLoginStepConversion ? 0x80L : 0x40L;
            }
            // double-reward button only for doubled coins, plain button only for the not-logged-in step conversion
            ivSubmit2Visibility = tagIsCoinDouble ? View.VISIBLE : View.GONE;
            ivSubmitVisibility = tagIsNotLoginStepConversion ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The header gets the raw listener and wraps it itself; the wrapper built above serves
            // only llSubmit.
            this.header.setListener(listener);
            this.llSubmit.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Header tag, visibilities and the three texts all come from the single tag value read
            // at the top of the method.
            this.header.setTag(tag);
            this.ivSubmit.setVisibility(ivSubmitVisibility);
            this.ivSubmit2.setVisibility(ivSubmit2Visibility);
            TextViewBindingAdapter.setText(this.tvRewardNum, tagRewardNumDesc);
            TextViewBindingAdapter.setText(this.tvRedPack, tagRewardBonusDesc);
            com.daldania.basecommon.adapter.CommonBindingAdapter.setText(this.tvSubmit, tagBtnText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Animations start only when bit 0x8 is set, after construction or invalidateAll, so a
            // later listener or tag change does not restart them.
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.ivCoinLight, (long) 3000);
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.ivLight, (long) 3000);
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.ivMoneyLight, (long) 3000);
            com.daldania.fastcleaner.common.base.BindingUtils.breatheAnim(this.llSubmit, (long) 600);
        }
        // Runs the header's bindings last, after its listener and tag were set above, so it shows
        // values from this same pass.
        executeBindingsOn(header);
    }

    /**
     * One wrapper per binding, reused across rebinds; setValue swaps the listener it forwards to.
     */
    private net.it.work.base_lib.databinding.DialogRewardSuccessBindingImpl.OnClickListenerImpl clickListener;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the result can go straight to setOnClickListener
            // to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever listener was set last; a new listener replaces value in this
            // same object, so the view keeps one handler instance.
            this.value.onClick(arg0);
        }
    }
}
