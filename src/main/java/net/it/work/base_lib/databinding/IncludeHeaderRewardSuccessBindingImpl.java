/*
 * Concrete binding for the header included in the reward-success dialog, built from an array of
 * root views. It fills coin and money titles and descriptions from a RewardResult and attaches one
 * click listener to both labels. Setters store a value, set a flag bit and request a rebind, and
 * executeBindings takes the flags under a lock and reruns only the sections whose bits are set.
 * The dialog binding sets this header's listener and tag and then runs it, so both parts show the
 * same RewardResult.
 */
package net.it.work.base_lib.databinding;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.it.work.base_lib.BR;
import net.it.work.base_lib.R;

public class IncludeHeaderRewardSuccessBindingImpl extends IncludeHeaderRewardSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No nested includes here; views with ids but no expressions take slots 10 to 17 of the
        // 18-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_money, 10);
        sViewsWithIds.put(R.id.cv_money, 11);
        sViewsWithIds.put(R.id.process_bar_money, 12);
        sViewsWithIds.put(R.id.tv_money_progress, 13);
        sViewsWithIds.put(R.id.iv_coin, 14);
        sViewsWithIds.put(R.id.cv_coin, 15);
        sViewsWithIds.put(R.id.process_bar_coin, 16);
        sViewsWithIds.put(R.id.tv_coin_progress, 17);
    }

    private OnClickListenerImpl clickListener;

    /**
     * Bits: 0x1 listener, 0x2 tag, 0x4 full invalidation. The initial -1 marks everything until
     * the constructor's invalidateAll sets 0x4.
     */
    private long pendingFlags = -1L;

    /**
     * roots holds each top-level view of the included layout, and the first one becomes this
     * binding's root.
     */
    public IncludeHeaderRewardSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 18, sIncludes, sViewsWithIds));
    }
    private IncludeHeaderRewardSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, roots[0], 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[16]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags on the ten views that carry binding expressions.
        this.relHeaderCoinContent.setTag(null);
        this.relHeaderMoneyContent.setTag(null);
        this.tvCoinDesc.setTag(null);
        this.tvCoinDesc2.setTag(null);
        this.tvCoinLabel.setTag(null);
        this.tvCoinTitle.setTag(null);
        this.tvMoneyDesc.setTag(null);
        this.tvMoneyDesc2.setTag(null);
        this.tvMoneyLabel.setTag(null);
        this.tvMoneyTitle.setTag(null);
        // Stores this binding on the root views, so a later lookup on them returns this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but every dirty test below includes it (0x5, 0x6, 0x4), so the
                // first pass sets all texts, listeners and animations.
                pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same dispatch as the dialog binding: an unknown id returns false, and a wrongly typed value
     * fails at the cast.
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

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 reruns only the label click wiring (0x1 & 0x5 is nonzero, 0x1 & 0x6 is zero).
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setTag(@Nullable net.it.work.common.bean.RewardResult Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // 0x2 reruns only the text section (0x2 & 0x6 is nonzero, 0x2 & 0x5 is zero).
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a bit set by a concurrent setter lands in
        // the next pass.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        SpannableStringBuilder tagIntegralDesc = null;
        net.it.work.common.bean.RewardResult tag = mTag;
        SpannableStringBuilder tagBalanceDesc = null;
        Spanned tagCoinTitle = null;
        SpannableString tagMoneyTitle = null;
        android.view.View.OnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClick = null;

        // With a null listener no wrapper is used, and both labels get a null click listener
        // below.
        if ((dirtyFlags & 0x5L) != 0 && listener != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            listenerOnClick = clickListener.setValue(listener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // A null tag leaves all four values null, which clears both titles and both
                // description pairs.
                if (tag != null) {
                    tagIntegralDesc = tag.getIntegralDesc();
                    tagBalanceDesc = tag.getBalanceDesc();
                    tagCoinTitle = tag.getCoinTitle();
                    tagMoneyTitle = tag.getMoneyTitle();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Spannable values go straight to setText, and each description feeds two views, so
            // desc and desc2 always match.
            this.tvCoinDesc.setText(tagIntegralDesc);
            this.tvCoinDesc2.setText(tagIntegralDesc);
            this.tvCoinTitle.setText(tagCoinTitle);
            this.tvMoneyDesc.setText(tagBalanceDesc);
            this.tvMoneyDesc2.setText(tagBalanceDesc);
            this.tvMoneyTitle.setText(tagMoneyTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both labels share one wrapper, so a single listener handles both; it can tell them
            // apart only by the view passed to onClick.
            this.tvCoinLabel.setOnClickListener(listenerOnClick);
            this.tvMoneyLabel.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Breathing animations start only on full invalidation, so tag or listener updates
            // from the dialog do not restart them.
            com.daldania.fastcleaner.common.base.BindingUtils.breatheAnim(this.tvCoinLabel, (long) 600);
            com.daldania.fastcleaner.common.base.BindingUtils.breatheAnim(this.tvMoneyLabel, (long) 600);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target, so the result can clear a click handler directly.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
