/*
 * Resolves an Android layout id and the root view, or root views, of an inflated layout to the
 * data-binding class for that layout, across the app's modules. An R.layout id is first turned
 * into a small local constant by INTERNAL_LAYOUT_ID_LOOKUP. A switch on that constant then checks
 * the root's tag against "layout/<name>_0" and builds the matching BindingImpl.
 * InnerLayoutIdLookup maps the tag string back to the id, and InnerBrLookup turns variable ids
 * into names. All tables are static, filled once when their class loads and only read afterwards.
 */
package a.com.happy.step;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout ids and root view tags of every layout with a binding class in this app to its
 * binding. Layouts of the data-binding adapters are left to their mapper in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 21 with no gaps and no zero. They are positive so that 0, which
     * SparseIntArray.get returns for a missing key, can mean "unknown layout". Their order does
     * not follow the order of the puts below, so a new layout needs a fresh number and a put in
     * both tables.
     */
    private static final int LAYOUT_DIALOGREWARDSUCCESS = 1;
    private static final int LAYOUT_INCLUDEHEADERREWARDSUCCESS = 2;
    private static final int LAYOUT_DIALOGSIGNSENDREWARD = 3;
    private static final int LAYOUT_VIEWTIP1 = 4;
    private static final int LAYOUT_ACTIVITYWALLET = 5;
    private static final int LAYOUT_DIALOGRECEIVEGOLD = 6;
    private static final int LAYOUT_WITHDRAWDIALOGBINDAUTH = 7;
    private static final int LAYOUT_WITHDRAWDIALOGBINDPHONE = 8;
    private static final int LAYOUT_WITHDRAWDIALOGCONFIRMINFO = 9;
    private static final int LAYOUT_WITHDRAWDIALOGORDINARY = 10;
    private static final int LAYOUT_WITHDRAWDIALOGSUCCESS = 11;
    private static final int LAYOUT_WITHDRAWDIALOGSUPERLUCKYCOMPLETE = 12;
    private static final int LAYOUT_WITHDRAWDIALOGTIP = 13;
    private static final int LAYOUT_NEWREDPACKETSUCCESSLAYOUT = 14;
    private static final int LAYOUT_DIALOGGUIDEBIGREDPACKET = 15;
    private static final int LAYOUT_DIALOGNEWREDPACKETLAYOUT = 16;
    private static final int LAYOUT_STEPCHANGEMONEYDIALOG = 17;
    private static final int LAYOUT_HOMESTEPFRAGMENT = 18;
    private static final int LAYOUT_WECHATWITHDRAWALDIALOG = 19;
    private static final int LAYOUT_ACTIVITYHOME = 20;
    private static final int LAYOUT_DIALOGCSJVIDEOREDPACKETFEEDREWARD = 21;

    /**
     * Keys are R.layout ids and values are the local constants above; 0 means "not ours".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        // The ids come from the R classes of several modules, so one table covers layouts from the
        // common, withdraw, red-packet and main modules. A layout added to a module but not put
        // here makes both getDataBinder overloads return null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.common.R.layout.view_tip1, LAYOUT_VIEWTIP1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_success, LAYOUT_DIALOGREWARDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_reward_success, LAYOUT_INCLUDEHEADERREWARDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_send_reward, LAYOUT_DIALOGSIGNSENDREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.withdraw.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.common.R.layout.dialog_receive_gold, LAYOUT_DIALOGRECEIVEGOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.withdraw.R.layout.withdraw_dialog_bind_auth, LAYOUT_WITHDRAWDIALOGBINDAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.withdraw.R.layout.withdraw_dialog_bind_phone, LAYOUT_WITHDRAWDIALOGBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.withdraw.R.layout.withdraw_dialog_confirm_info, LAYOUT_WITHDRAWDIALOGCONFIRMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.withdraw.R.layout.withdraw_dialog_ordinary, LAYOUT_WITHDRAWDIALOGORDINARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.withdraw.R.layout.withdraw_dialog_success, LAYOUT_WITHDRAWDIALOGSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.withdraw.R.layout.withdraw_dialog_super_lucky_complete, LAYOUT_WITHDRAWDIALOGSUPERLUCKYCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.withdraw.R.layout.withdraw_dialog_tip, LAYOUT_WITHDRAWDIALOGTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.it.work.redpmodule.R.layout.new_red_packet_success_layout, LAYOUT_NEWREDPACKETSUCCESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.it.work.redpmodule.R.layout.dialog_guide_big_red_packet, LAYOUT_DIALOGGUIDEBIGREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.it.work.redpmodule.R.layout.dialog_new_red_packet_layout, LAYOUT_DIALOGNEWREDPACKETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(net.it.work.redpmodule.R.layout.step_change_money_dialog, LAYOUT_STEPCHANGEMONEYDIALOG);
        // The three fastcleaner layouts and the ad reward dialog below use the main module's R.
        // Their binding classes live in com.daldania.fastcleaner.databinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.R.layout.home_step_fragment, LAYOUT_HOMESTEPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.R.layout.we_chat_withdrawal_dialog, LAYOUT_WECHATWITHDRAWALDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.R.layout.dialog_csj_video_red_packet_feed_reward, LAYOUT_DIALOGCSJVIDEOREDPACKETFEEDREWARD);
    }

    /**
     * Handles layouts with a single root view. For example, layoutId =
     * com.daldania.withdraw.R.layout.withdraw_dialog_tip looks up 13, which is
     * LAYOUT_WITHDRAWDIALOGTIP. If the view's tag is "layout/withdraw_dialog_tip_0", a
     * WithdrawDialogTipBindingImpl is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout skips every check and reaches return null. Returning null instead of
        // throwing is how the caller learns that this mapper does not know the layout.
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so views of foreign layouts may have
            // no tag without an exception.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no case for LAYOUT_INCLUDEHEADERREWARDSUCCESS. That id leaves the switch
            // and returns null here, and only the View[] overload binds it.
            switch (localizedLayoutId) {
                case LAYOUT_VIEWTIP1:
                    if ("layout/view_tip1_0".equals(tag)) {
                        return new com.daldania.fastcleaner.common.databinding.ViewTip1BindingImpl(component, view);
                    }
                    // A known layout whose root carries another tag fails loudly instead of
                    // binding to a view tree of a different shape.
                    throw new IllegalArgumentException("The tag for view_tip1 is invalid. Received: " + tag);
                case LAYOUT_DIALOGREWARDSUCCESS:
                    if ("layout/dialog_reward_success_0".equals(tag)) {
                        return new net.it.work.base_lib.databinding.DialogRewardSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reward_success is invalid. Received: " + tag);
                // Again keyed by this package's R id, while the binding is built from the
                // red-packet module's databinding package.
                case LAYOUT_DIALOGSIGNSENDREWARD:
                    if ("layout/dialog_sign_send_reward_0".equals(tag)) {
                        return new net.it.work.redpmodule.databinding.DialogSignSendRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sign_send_reward is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWALLET:
                    if ("layout/activity_wallet_0".equals(tag)) {
                        return new com.daldania.withdraw.databinding.ActivityWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                case LAYOUT_DIALOGRECEIVEGOLD:
                    if ("layout/dialog_receive_gold_0".equals(tag)) {
                        return new com.daldania.fastcleaner.common.databinding.DialogReceiveGoldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_receive_gold is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWDIALOGBINDAUTH:
                    if ("layout/withdraw_dialog_bind_auth_0".equals(tag)) {
                        return new com.daldania.withdraw.databinding.WithdrawDialogBindAuthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_dialog_bind_auth is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWDIALOGBINDPHONE:
                    if ("layout/withdraw_dialog_bind_phone_0".equals(tag)) {
                        return new com.daldania.withdraw.databinding.WithdrawDialogBindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_dialog_bind_phone is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWDIALOGCONFIRMINFO:
                    if ("layout/withdraw_dialog_confirm_info_0".equals(tag)) {
                        return new com.daldania.withdraw.databinding.WithdrawDialogConfirmInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_dialog_confirm_info is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWDIALOGORDINARY:
                    if ("layout/withdraw_dialog_ordinary_0".equals(tag)) {
                        return new com.daldania.withdraw.databinding.WithdrawDialogOrdinaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_dialog_ordinary is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWDIALOGSUCCESS:
                    if ("layout/withdraw_dialog_success_0".equals(tag)) {
                        return new com.daldania.withdraw.databinding.WithdrawDialogSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_dialog_success is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWDIALOGSUPERLUCKYCOMPLETE:
                    if ("layout/withdraw_dialog_super_lucky_complete_0".equals(tag)) {
                        return new com.daldania.withdraw.databinding.WithdrawDialogSuperLuckyCompleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_dialog_super_lucky_complete is invalid. Received: " + tag);
                case LAYOUT_WITHDRAWDIALOGTIP:
                    if ("layout/withdraw_dialog_tip_0".equals(tag)) {
                        return new com.daldania.withdraw.databinding.WithdrawDialogTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for withdraw_dialog_tip is invalid. Received: " + tag);
                // The four red-packet layouts map to consecutive local ids 14 to 17 and to
                // bindings in net.it.work.redpmodule.databinding.
                case LAYOUT_NEWREDPACKETSUCCESSLAYOUT:
                    if ("layout/new_red_packet_success_layout_0".equals(tag)) {
                        return new net.it.work.redpmodule.databinding.NewRedPacketSuccessLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_red_packet_success_layout is invalid. Received: " + tag);
                case LAYOUT_DIALOGGUIDEBIGREDPACKET:
                    if ("layout/dialog_guide_big_red_packet_0".equals(tag)) {
                        return new net.it.work.redpmodule.databinding.DialogGuideBigRedPacketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_guide_big_red_packet is invalid. Received: " + tag);
                case LAYOUT_DIALOGNEWREDPACKETLAYOUT:
                    if ("layout/dialog_new_red_packet_layout_0".equals(tag)) {
                        return new net.it.work.redpmodule.databinding.DialogNewRedPacketLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_red_packet_layout is invalid. Received: " + tag);
                case LAYOUT_STEPCHANGEMONEYDIALOG:
                    if ("layout/step_change_money_dialog_0".equals(tag)) {
                        return new net.it.work.redpmodule.databinding.StepChangeMoneyDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for step_change_money_dialog is invalid. Received: " + tag);
                case LAYOUT_HOMESTEPFRAGMENT:
                    if ("layout/home_step_fragment_0".equals(tag)) {
                        return new com.daldania.fastcleaner.databinding.HomeStepFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_step_fragment is invalid. Received: " + tag);
                case LAYOUT_WECHATWITHDRAWALDIALOG:
                    if ("layout/we_chat_withdrawal_dialog_0".equals(tag)) {
                        return new com.daldania.fastcleaner.databinding.WeChatWithdrawalDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for we_chat_withdrawal_dialog is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYHOME:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new com.daldania.fastcleaner.databinding.ActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                // This is the highest local id, 21. A new layout would take 22 and need its own
                // case with its own tag string.
                case LAYOUT_DIALOGCSJVIDEOREDPACKETFEEDREWARD:
                    if ("layout/dialog_csj_video_red_packet_feed_reward_0".equals(tag)) {
                        return new com.daldania.fastcleaner.databinding.DialogCsjVideoRedPacketFeedRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_csj_video_red_packet_feed_reward is invalid. Received: " + tag);
            }
        }
        // This is reached for ids that are not in the table. No known id gets here except
        // LAYOUT_INCLUDEHEADERREWARDSUCCESS, which has no case above.
        return null;
    }

    /**
     * Handles layouts that inflate to several root views. For example,
     * include_header_reward_success looks up 2, and views[0] must carry
     * "layout/include_header_reward_success_0".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup, so views[0] below is never read from
        // an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked. The other views in the array are handed to the
            // binding unchecked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Any known id other than 2 leaves this switch and returns null. For example,
            // activity_home's id looks up 20, has no case here, and gets null.
            switch (localizedLayoutId) {
                // A merge layout: its roots are the views.
                case LAYOUT_INCLUDEHEADERREWARDSUCCESS:
                    if ("layout/include_header_reward_success_0".equals(tag)) {
                        return new net.it.work.base_lib.databinding.IncludeHeaderRewardSuccessBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_header_reward_success is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * Gives the R.layout id for a root tag. For example, "layout/activity_home_0" returns
     * com.daldania.fastcleaner.R.layout.activity_home.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is read, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, so a missing key returns 0 instead of throwing
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a variable id into its name through InnerBrLookup. For example, 3 returns "listener".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so any id outside 0 to 8, such as
        // 9 or -1, yields null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Names the mappers that are consulted alongside this one. Each call returns a new list
     * holding a new base-adapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity is 1 because exactly one dependency is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Variable id to name table behind convertBrIdToString, as BR numbers them.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 9 matches the nine ids, 0 through 8, put below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            // Id 0, "_all", stands for every variable of a binding at once. The named variables
            // start at 1 in alphabetical order.
            sKeys.put(0, "_all");
            sKeys.put(1, "addressInfo");
            sKeys.put(2, "flowInfo");
            sKeys.put(3, "listener");
            sKeys.put(4, "range");
            sKeys.put(5, "tag");
            sKeys.put(6, "text");
            sKeys.put(7, "titleModel");
            sKeys.put(8, "titlebarModel");
        }

        /**
         * The private constructor leaves only the static table.
         */
        private InnerBrLookup() {}
    }

    /**
     * Maps a tag string to its R.layout id, the reverse of the tag checks in getDataBinder.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The table holds the same 21 layouts as INTERNAL_LAYOUT_ID_LOOKUP, each keyed by the
         * exact tag string that getDataBinder compares against.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

        static {
            // Each key is the layout's file name inside "layout/" and "_0". A renamed layout needs
            // the new string here and in its getDataBinder case.
            sKeys.put("layout/view_tip1_0", com.daldania.fastcleaner.common.R.layout.view_tip1);
            sKeys.put("layout/dialog_reward_success_0", R.layout.dialog_reward_success);
            sKeys.put("layout/include_header_reward_success_0", R.layout.include_header_reward_success);
            sKeys.put("layout/dialog_sign_send_reward_0", R.layout.dialog_sign_send_reward);
            sKeys.put("layout/activity_wallet_0", com.daldania.withdraw.R.layout.activity_wallet);
            sKeys.put("layout/dialog_receive_gold_0", com.daldania.fastcleaner.common.R.layout.dialog_receive_gold);
            sKeys.put("layout/withdraw_dialog_bind_auth_0", com.daldania.withdraw.R.layout.withdraw_dialog_bind_auth);
            sKeys.put("layout/withdraw_dialog_bind_phone_0", com.daldania.withdraw.R.layout.withdraw_dialog_bind_phone);
            sKeys.put("layout/withdraw_dialog_confirm_info_0", com.daldania.withdraw.R.layout.withdraw_dialog_confirm_info);
            sKeys.put("layout/withdraw_dialog_ordinary_0", com.daldania.withdraw.R.layout.withdraw_dialog_ordinary);
            sKeys.put("layout/withdraw_dialog_success_0", com.daldania.withdraw.R.layout.withdraw_dialog_success);
            sKeys.put("layout/withdraw_dialog_super_lucky_complete_0", com.daldania.withdraw.R.layout.withdraw_dialog_super_lucky_complete);
            sKeys.put("layout/withdraw_dialog_tip_0", com.daldania.withdraw.R.layout.withdraw_dialog_tip);
            sKeys.put("layout/new_red_packet_success_layout_0", net.it.work.redpmodule.R.layout.new_red_packet_success_layout);
            sKeys.put("layout/dialog_guide_big_red_packet_0", net.it.work.redpmodule.R.layout.dialog_guide_big_red_packet);
            sKeys.put("layout/dialog_new_red_packet_layout_0", net.it.work.redpmodule.R.layout.dialog_new_red_packet_layout);
            sKeys.put("layout/step_change_money_dialog_0", net.it.work.redpmodule.R.layout.step_change_money_dialog);
            sKeys.put("layout/home_step_fragment_0", com.daldania.fastcleaner.R.layout.home_step_fragment);
            sKeys.put("layout/we_chat_withdrawal_dialog_0", com.daldania.fastcleaner.R.layout.we_chat_withdrawal_dialog);
            sKeys.put("layout/activity_home_0", com.daldania.fastcleaner.R.layout.activity_home);
            sKeys.put("layout/dialog_csj_video_red_packet_feed_reward_0", com.daldania.fastcleaner.R.layout.dialog_csj_video_red_packet_feed_reward);
        }

        /**
         * The private constructor leaves only the static table.
         */
        private InnerLayoutIdLookup() {}
    }
}
