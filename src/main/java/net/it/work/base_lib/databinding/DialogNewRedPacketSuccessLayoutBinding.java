/*
 * Declares one public final field per exposed view of dialog_new_red_packet_success_layout, plus
 * static bind and inflate entry points. The fields are set only through the constructor. The
 * subclass DialogNewRedPacketSuccessLayoutBindingImpl follows that constructor's argument order
 * when it casts entries of its bindings array. bind attaches to an already inflated view and
 * inflate creates the view tree. Both pass R.layout.dialog_new_red_packet_success_layout to the
 * ViewDataBinding helpers, which resolve it through DataBinderMapperImpl to the subclass, so the
 * downcast to this type holds.
 */
package net.it.work.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.common.view.RippleView2;
import com.daldania.fastcleaner.common.view.shape.ShapeTextView;

import net.it.work.base_lib.R;

public abstract class DialogNewRedPacketSuccessLayoutBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout flOneHead;

	@NonNull
	public final FrameLayout flTwoHead;

	@NonNull
	public final CardView frameBanner;

	@NonNull
	public final ImageView ivClosePage;

	@NonNull
	public final ImageView ivCoinTag;

	@NonNull
	public final ImageView ivIcon;

	@NonNull
	public final ImageView ivMoney;

	@NonNull
	public final LinearLayout llBCoinDrawal;

	@NonNull
	public final LinearLayout llBWithDrawal;

	/**
	 * Typed as plain View rather than LinearLayout like the other ll fields, so only View methods
	 * are reachable without a cast.
	 */
	@NonNull
	public final View llEnd;

	@NonNull
	public final LinearLayout llMiddle;

	@NonNull
	public final LinearLayout llMsg;

	@NonNull
	public final LinearLayout llWeChatWithDraw;

	@NonNull
	public final RelativeLayout relAnimGold;

	@NonNull
	public final RelativeLayout relAnimMoney;

	@NonNull
	public final RelativeLayout relButtom;

	/**
	 * The subclass fills this from slot 0 of its bindings array, the layout root.
	 */
	@NonNull
	public final RelativeLayout relDialogContent;

	@NonNull
	public final RelativeLayout rlBVersion;

	@NonNull
	public final RelativeLayout rlCashLayout;

	@NonNull
	public final RelativeLayout rlCoinLayout;

	@NonNull
	public final RelativeLayout rlHead;

	@NonNull
	public final RelativeLayout rlWithdrawal;

	@NonNull
	public final TextView tvBCashPrice;

	@NonNull
	public final TextView tvBCashPrice2;

	@NonNull
	public final TextView tvBCashPrice3;

	@NonNull
	public final TextView tvCashNum;

	/**
	 * A ShapeTextView from the shared common view package rather than a plain TextView.
	 */
	@NonNull
	public final ShapeTextView tvClose;

	@NonNull
	public final TextView tvCoinBPrice;

	@NonNull
	public final TextView tvCoinBPrice2;

	@NonNull
	public final TextView tvCoinBPrice3;

	@NonNull
	public final TextView tvCoinNum;

	@NonNull
	public final TextView tvNewRedPacketSuccessMsg;

	@NonNull
	public final TextView tvSubmitReceiveHappy;

	/**
	 * A RippleView2, not a TextView; the subclass starts a breathing animation on it when bindings
	 * execute.
	 */
	@NonNull
	public final RippleView2 tvSubmitReceiveHappyContinue;

	@NonNull
	public final TextView tvTimeDown;

	@NonNull
	public final TextView tvWeChatWithDraw;

	@NonNull
	public final TextView tvWeChatWithDraw2;

	@NonNull
	public final TextView tvWithDraw;

	@NonNull
	public final TextView tvWithDrawCoin;

	@NonNull
	public final TextView tvWithDrawCoin2;

	@NonNull
	public final TextView tvWithDrawProgress;

	/**
	 * Views follow _localFieldCount in field order. Swapping two arguments of the same type would
	 * still compile but bind the wrong views, so subclass calls must keep this order.
	 */
	public DialogNewRedPacketSuccessLayoutBinding(Object _bindingComponent, View _root,
			int _localFieldCount, FrameLayout flOneHead, FrameLayout flTwoHead,
			CardView frameBanner, ImageView ivClosePage, ImageView ivCoinTag, ImageView ivIcon,
			ImageView ivMoney, LinearLayout llBCoinDrawal, LinearLayout llBWithDrawal, View llEnd,
			LinearLayout llMiddle, LinearLayout llMsg, LinearLayout llWeChatWithDraw,
			RelativeLayout relAnimGold, RelativeLayout relAnimMoney, RelativeLayout relButtom,
			RelativeLayout relDialogContent, RelativeLayout rlBVersion, RelativeLayout rlCashLayout,
			RelativeLayout rlCoinLayout, RelativeLayout rlHead, RelativeLayout rlWithdrawal,
			TextView tvBCashPrice, TextView tvBCashPrice2, TextView tvBCashPrice3,
			TextView tvCashNum, ShapeTextView tvClose, TextView tvCoinBPrice, TextView tvCoinBPrice2,
			TextView tvCoinBPrice3, TextView tvCoinNum, TextView tvNewRedPacketSuccessMsg,
			TextView tvSubmitReceiveHappy, RippleView2 tvSubmitReceiveHappyContinue,
			TextView tvTimeDown, TextView tvWeChatWithDraw, TextView tvWeChatWithDraw2,
			TextView tvWithDraw, TextView tvWithDrawCoin, TextView tvWithDrawCoin2,
			TextView tvWithDrawProgress) {
		// _localFieldCount is how many observable fields ViewDataBinding tracks; the subclass
		// passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.flOneHead = flOneHead;
		this.flTwoHead = flTwoHead;
		this.frameBanner = frameBanner;
		this.ivClosePage = ivClosePage;
		this.ivCoinTag = ivCoinTag;
		this.ivIcon = ivIcon;
		this.ivMoney = ivMoney;
		this.llBCoinDrawal = llBCoinDrawal;
		this.llBWithDrawal = llBWithDrawal;
		this.llEnd = llEnd;
		this.llMiddle = llMiddle;
		this.llMsg = llMsg;
		this.llWeChatWithDraw = llWeChatWithDraw;
		this.relAnimGold = relAnimGold;
		this.relAnimMoney = relAnimMoney;
		this.relButtom = relButtom;
		this.relDialogContent = relDialogContent;
		this.rlBVersion = rlBVersion;
		this.rlCashLayout = rlCashLayout;
		this.rlCoinLayout = rlCoinLayout;
		this.rlHead = rlHead;
		this.rlWithdrawal = rlWithdrawal;
		this.tvBCashPrice = tvBCashPrice;
		this.tvBCashPrice2 = tvBCashPrice2;
		this.tvBCashPrice3 = tvBCashPrice3;
		this.tvCashNum = tvCashNum;
		this.tvClose = tvClose;
		this.tvCoinBPrice = tvCoinBPrice;
		this.tvCoinBPrice2 = tvCoinBPrice2;
		this.tvCoinBPrice3 = tvCoinBPrice3;
		this.tvCoinNum = tvCoinNum;
		this.tvNewRedPacketSuccessMsg = tvNewRedPacketSuccessMsg;
		this.tvSubmitReceiveHappy = tvSubmitReceiveHappy;
		this.tvSubmitReceiveHappyContinue = tvSubmitReceiveHappyContinue;
		this.tvTimeDown = tvTimeDown;
		this.tvWeChatWithDraw = tvWeChatWithDraw;
		this.tvWeChatWithDraw2 = tvWeChatWithDraw2;
		this.tvWithDraw = tvWithDraw;
		this.tvWithDrawCoin = tvWithDrawCoin;
		this.tvWithDrawCoin2 = tvWithDrawCoin2;
		this.tvWithDrawProgress = tvWithDrawProgress;
	}

	/**
	 * Uses the default component from DataBindingUtil, which stays null unless the app sets one.
	 */
	public static DialogNewRedPacketSuccessLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogNewRedPacketSuccessLayoutBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The view must be this layout's root with its binding tag intact; a mismatched tag makes
		// DataBinderMapperImpl throw IllegalArgumentException.
		return (DialogNewRedPacketSuccessLayoutBinding)bind(component, view, R.layout.dialog_new_red_packet_success_layout);
	}

	@NonNull
	public static DialogNewRedPacketSuccessLayoutBinding inflate(
			@NonNull LayoutInflater inflater) {
		// Delegates to the two-argument overload with the default component, so the tree is built
		// with no parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogNewRedPacketSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With a null root and attachToRoot false, the XML root's layout parameters are not
		// resolved against any container, and the caller adds getRoot() itself.
		return (DialogNewRedPacketSuccessLayoutBinding)inflateInternal(inflater, R.layout.dialog_new_red_packet_success_layout, null, false, component);
	}

	@NonNull
	public static DialogNewRedPacketSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the new tree is added to root; with false, root only supplies
		// layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogNewRedPacketSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Every inflate overload reaches this call or the one above with the same layout id, so
		// changing the layout means changing both.
		return (DialogNewRedPacketSuccessLayoutBinding)inflateInternal(inflater, R.layout.dialog_new_red_packet_success_layout, root, attachToRoot, component);
	}
}
