/*
 * Concrete binding for the success dialog layout. Construction runs mapBindings over the view tree
 * into a 43-slot array and passes the slots to the parent constructor in field order. It then
 * clears the tags used to find views and sets the single dirty bit. When executeBindings runs,
 * that bit starts rotation on the two spin icons and a breathing animation on
 * tvSubmitReceiveHappyContinue. No variables or observable fields exist, so only invalidateAll
 * sets the bit again and reruns those animations.
 */
package net.it.work.base_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.it.work.base_lib.R;

public class DialogNewRedPacketSuccessLayoutBindingImpl extends DialogNewRedPacketSuccessLayoutBinding {

    /**
     * The layout has no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4..42. Slots 0..3 are views found by their binding tags instead:
        // the root at 0, spinIconLeft at 1, spinIconRight at 2 and tvSubmitReceiveHappyContinue at
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_withdrawal, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.ll_msg, 6);
        sViewsWithIds.put(R.id.tv_with_draw_coin, 7);
        sViewsWithIds.put(R.id.tv_with_draw_coin2, 8);
        sViewsWithIds.put(R.id.tv_with_draw_progress, 9);
        sViewsWithIds.put(R.id.tv_with_draw, 10);
        sViewsWithIds.put(R.id.ll_end, 11);
        sViewsWithIds.put(R.id.rl_b_version, 12);
        sViewsWithIds.put(R.id.ll_b_with_drawal, 13);
        sViewsWithIds.put(R.id.iv_money, 14);
        sViewsWithIds.put(R.id.tv_b_cash_price3, 15);
        sViewsWithIds.put(R.id.tv_b_cash_price, 16);
        sViewsWithIds.put(R.id.tv_b_cash_price2, 17);
        sViewsWithIds.put(R.id.ll_b_coin_drawal, 18);
        sViewsWithIds.put(R.id.iv_coin_tag, 19);
        sViewsWithIds.put(R.id.tv_coin_b_price3, 20);
        sViewsWithIds.put(R.id.tv_coin_b_price, 21);
        sViewsWithIds.put(R.id.tv_coin_b_price2, 22);
        sViewsWithIds.put(R.id.tv_close, 23);
        sViewsWithIds.put(R.id.frame_banner, 24);
        sViewsWithIds.put(R.id.rl_head, 25);
        sViewsWithIds.put(R.id.tv_new_red_packet_success_msg, 26);
        sViewsWithIds.put(R.id.ll_middle, 27);
        sViewsWithIds.put(R.id.rl_cash_layout, 28);
        sViewsWithIds.put(R.id.fl_one_head, 29);
        sViewsWithIds.put(R.id.rel_anim_money, 30);
        sViewsWithIds.put(R.id.tv_cash_num, 31);
        sViewsWithIds.put(R.id.rl_coin_layout, 32);
        sViewsWithIds.put(R.id.fl_two_head, 33);
        sViewsWithIds.put(R.id.rel_anim_gold, 34);
        sViewsWithIds.put(R.id.tv_coin_num, 35);
        sViewsWithIds.put(R.id.rel_buttom, 36);
        sViewsWithIds.put(R.id.tv_submit_receive_happy, 37);
        sViewsWithIds.put(R.id.ll_we_chat_with_draw, 38);
        sViewsWithIds.put(R.id.tv_we_chat_with_draw, 39);
        sViewsWithIds.put(R.id.tv_we_chat_with_draw2, 40);
        sViewsWithIds.put(R.id.tv_time_down, 41);
        sViewsWithIds.put(R.id.iv_close_page, 42);
    }
    // views
    @NonNull
    private final ImageView spinIconLeft;
    /**
     * Private, unlike the parent's fields, since only executeBindings uses the two spin icons.
     */
    @NonNull
    private final ImageView spinIconRight;

    public DialogNewRedPacketSuccessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is one more than the highest slot index, 42, and sets the size of the array
        // mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private DialogNewRedPacketSuccessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (com.daldania.fastcleaner.common.view.shape.ShapeTextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (com.daldania.fastcleaner.common.view.RippleView2) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // These four views were located by tag, so each tag is cleared after the view is captured.
        this.spinIconLeft = (android.widget.ImageView) bindings[1];
        this.spinIconLeft.setTag(null);
        this.spinIconRight = (android.widget.ImageView) bindings[2];
        this.spinIconRight.setTag(null);
        this.relDialogContent.setTag(null);
        this.tvSubmitReceiveHappyContinue.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Kept last so any rebind it requests sees every field above already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as there are no variables; writing it also replaces the
                // all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR variable applies to this layout, so the id and value are ignored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed under the lock invalidateAll also takes, so an invalidateAll
        // arriving during this pass sets the bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so both icons get rotateSelf with
        // 3000L and the continue view gets breatheAnim with 300L. A later pass with no
        // invalidateAll in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.spinIconLeft, 3000L);
                com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.spinIconRight, 3000L);
                com.daldania.fastcleaner.common.base.BindingUtils.breatheAnim(this.tvSubmitReceiveHappyContinue, 300L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
