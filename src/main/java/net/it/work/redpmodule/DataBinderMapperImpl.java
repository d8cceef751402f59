/*
 * Maps the layout resource ids and root-view tags of sixteen bound layouts to the binding classes
 * that wrap them. It also answers reverse lookups: from a tag string to a layout id, and from a
 * numeric binding-variable id to its name. A layout id is first turned into a dense local number
 * from 1 to 16 through INTERNAL_LAYOUT_ID_LOOKUP, and the switch in the single-view getDataBinder
 * picks the case by that number. The root view's tag must then match that layout's
 * "layout/<name>_0" string before a binding is built. The static tables are filled once at class
 * load and only read afterwards, and collectDependencies returns twenty-one further mapper
 * instances for the caller to consult alongside this one.
 */
package net.it.work.redpmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.it.work.redpmodule.databinding.ActivityHomeStepCoinDoubleBindingImpl;
import net.it.work.redpmodule.databinding.ActivityRedGorupBindingImpl;
import net.it.work.redpmodule.databinding.ActivityRedPacketPopularityBindingImpl;
import net.it.work.redpmodule.databinding.DialogCsjVideoNoRedPacketRewardBindingImpl;
import net.it.work.redpmodule.databinding.DialogCsjVideoRedPacketFeedRewardBindingImpl;
import net.it.work.redpmodule.databinding.DialogCsjVideoRedPacketRewardBindingImpl;
import net.it.work.redpmodule.databinding.DialogNewRedPacketLayoutBindingImpl;
import net.it.work.redpmodule.databinding.DialogRedGroupSuccessLayoutBindingImpl;
import net.it.work.redpmodule.databinding.DialogRedPacketRewardBindingImpl;
import net.it.work.redpmodule.databinding.DialogSignRewardBindingImpl;
import net.it.work.redpmodule.databinding.DialogSignSendRewardBindingImpl;
import net.it.work.redpmodule.databinding.DialogSignSuccessLayoutBindingImpl;
import net.it.work.redpmodule.databinding.FragmentRedPacketChatLayoutBindingImpl;
import net.it.work.redpmodule.databinding.FragmentRedPacketLayoutBindingImpl;
import net.it.work.redpmodule.databinding.ItemSignLayoutBindingImpl;
import net.it.work.redpmodule.databinding.ViewStepHomeRedPacketLayoutBindingImpl;

/**
 * All lookup state here is static and instances hold no fields, so any number of instances behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not listed here". Each of the sixteen constants must stay unique and
   * match exactly one switch case below.
   */
  private static final int LAYOUT_ACTIVITYHOMESTEPCOINDOUBLE = 1;

  private static final int LAYOUT_ACTIVITYREDGORUP = 2;

  private static final int LAYOUT_ACTIVITYREDPACKETPOPULARITY = 3;

  private static final int LAYOUT_DIALOGCSJVIDEONOREDPACKETREWARD = 4;

  private static final int LAYOUT_DIALOGCSJVIDEOREDPACKETFEEDREWARD = 5;

  private static final int LAYOUT_DIALOGCSJVIDEOREDPACKETREWARD = 6;

  private static final int LAYOUT_DIALOGNEWREDPACKETLAYOUT = 7;

  private static final int LAYOUT_DIALOGREDGROUPSUCCESSLAYOUT = 8;

  private static final int LAYOUT_DIALOGREDPACKETREWARD = 9;

  private static final int LAYOUT_DIALOGSIGNREWARD = 10;

  private static final int LAYOUT_DIALOGSIGNSENDREWARD = 11;

  private static final int LAYOUT_DIALOGSIGNSUCCESSLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTREDPACKETCHATLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTREDPACKETLAYOUT = 14;

  private static final int LAYOUT_ITEMSIGNLAYOUT = 15;

  private static final int LAYOUT_VIEWSTEPHOMEREDPACKETLAYOUT = 16;

  /**
   * Keyed by R.layout resource id and valued by local number; the initial capacity of 16 equals
   * the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout takes three matching edits: a put here, a case in getDataBinder, and a tag
    // entry in InnerLayoutIdLookup. Leaving out the put makes getDataBinder return null for that
    // layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_step_coin_double, LAYOUT_ACTIVITYHOMESTEPCOINDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_gorup, LAYOUT_ACTIVITYREDGORUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_popularity, LAYOUT_ACTIVITYREDPACKETPOPULARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_csj_video_no_red_packet_reward, LAYOUT_DIALOGCSJVIDEONOREDPACKETREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_csj_video_red_packet_feed_reward, LAYOUT_DIALOGCSJVIDEOREDPACKETFEEDREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_csj_video_red_packet_reward, LAYOUT_DIALOGCSJVIDEOREDPACKETREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_red_packet_layout, LAYOUT_DIALOGNEWREDPACKETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_group_success_layout, LAYOUT_DIALOGREDGROUPSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_packet_reward, LAYOUT_DIALOGREDPACKETREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_reward, LAYOUT_DIALOGSIGNREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_send_reward, LAYOUT_DIALOGSIGNSENDREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_success_layout, LAYOUT_DIALOGSIGNSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_packet_chat_layout, LAYOUT_FRAGMENTREDPACKETCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_packet_layout, LAYOUT_FRAGMENTREDPACKETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_layout, LAYOUT_ITEMSIGNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_step_home_red_packet_layout, LAYOUT_VIEWSTEPHOMEREDPACKETLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view: it resolves the layout id to a local number,
   * requires a tag on the view, then checks that the tag names the same layout before constructing
   * its binding class. Example: R.layout.item_sign_layout resolves to 15, and a root tagged
   * "layout/item_sign_layout_0" yields an ItemSignLayoutBindingImpl, while a tag ending in "_1"
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0 here, so a miss never throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be listed, so an untagged view from some
      // other layout still reaches the null return instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: every value the lookup can yield (1 to 16) has a case, and
      // each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMESTEPCOINDOUBLE: {
          // equals is called on the literal, so a tag that is not a String simply fails to match;
          // only the "_0" suffix is accepted for any layout here.
          if ("layout/activity_home_step_coin_double_0".equals(tag)) {
            return new ActivityHomeStepCoinDoubleBindingImpl(component, view);
          }
          // Reaching this line means the layout id and the view's tag disagree, for example a view
          // inflated from one layout being bound as another.
          throw new IllegalArgumentException("The tag for activity_home_step_coin_double is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDGORUP: {
          if ("layout/activity_red_gorup_0".equals(tag)) {
            return new ActivityRedGorupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_gorup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKETPOPULARITY: {
          if ("layout/activity_red_packet_popularity_0".equals(tag)) {
            return new ActivityRedPacketPopularityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_popularity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCSJVIDEONOREDPACKETREWARD: {
          if ("layout/dialog_csj_video_no_red_packet_reward_0".equals(tag)) {
            return new DialogCsjVideoNoRedPacketRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_csj_video_no_red_packet_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCSJVIDEOREDPACKETFEEDREWARD: {
          if ("layout/dialog_csj_video_red_packet_feed_reward_0".equals(tag)) {
            return new DialogCsjVideoRedPacketFeedRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_csj_video_red_packet_feed_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCSJVIDEOREDPACKETREWARD: {
          if ("layout/dialog_csj_video_red_packet_reward_0".equals(tag)) {
            return new DialogCsjVideoRedPacketRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_csj_video_red_packet_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWREDPACKETLAYOUT: {
          if ("layout/dialog_new_red_packet_layout_0".equals(tag)) {
            return new DialogNewRedPacketLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_red_packet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDGROUPSUCCESSLAYOUT: {
          if ("layout/dialog_red_group_success_layout_0".equals(tag)) {
            return new DialogRedGroupSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_group_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDPACKETREWARD: {
          if ("layout/dialog_red_packet_reward_0".equals(tag)) {
            return new DialogRedPacketRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_packet_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNREWARD: {
          if ("layout/dialog_sign_reward_0".equals(tag)) {
            return new DialogSignRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNSENDREWARD: {
          if ("layout/dialog_sign_send_reward_0".equals(tag)) {
            return new DialogSignSendRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_send_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNSUCCESSLAYOUT: {
          if ("layout/dialog_sign_success_layout_0".equals(tag)) {
            return new DialogSignSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPACKETCHATLAYOUT: {
          if ("layout/fragment_red_packet_chat_layout_0".equals(tag)) {
            return new FragmentRedPacketChatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_packet_chat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPACKETLAYOUT: {
          if ("layout/fragment_red_packet_layout_0".equals(tag)) {
            return new FragmentRedPacketLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_packet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNLAYOUT: {
          if ("layout/item_sign_layout_0".equals(tag)) {
            return new ItemSignLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_layout is invalid. Received: " + tag);
        }
        // Last case, for local number 16; a new layout's case goes after this one with the next
        // free number.
        case  LAYOUT_VIEWSTEPHOMEREDPACKETLAYOUT: {
          if ("layout/view_step_home_red_packet_layout_0".equals(tag)) {
            return new ViewStepHomeRedPacketLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_step_home_red_packet_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given id.
    return null;
  }

  /**
   * Multi-root variant that takes an array of root views. It checks the first view's tag for
   * listed layouts but has no case that builds a binding, so it returns null for every input that
   * does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, avoiding an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: a 0 result for an unlisted id skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; later entries are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root-view tag string into its R.layout id, returning 0 both
   * for a null tag and for an unlisted tag. Example: "layout/dialog_sign_reward_0" gives
   * R.layout.dialog_sign_reward.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Kept boxed because HashMap.get returns null for a missing key; the next line maps that null
    // to 0 before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id from InnerBrLookup, or null when the id is
   * outside 0 to 5, because SparseArray.get returns null for a missing key and no fallback is
   * applied. Example: 2 gives "listener".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call. The list holds twenty-one freshly constructed mapper
   * instances: the first from the base adapters package, then one per dependency package, ending
   * with the base library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 21 matches the number of adds below, so the backing array never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.max.get.DataBinderMapperImpl());
    result.add(new com.max.get.ad.DataBinderMapperImpl());
    result.add(new com.max.get.bd.DataBinderMapperImpl());
    result.add(new com.max.get.common.DataBinderMapperImpl());
    result.add(new com.max.get.gdt.DataBinderMapperImpl());
    result.add(new com.max.get.gm.DataBinderMapperImpl());
    result.add(new com.max.get.ks.DataBinderMapperImpl());
    result.add(new com.max.get.lr.DataBinderMapperImpl());
    result.add(new com.max.get.ms.DataBinderMapperImpl());
    result.add(new com.max.get.mtg.DataBinderMapperImpl());
    result.add(new com.max.get.oppo.DataBinderMapperImpl());
    result.add(new com.max.get.pangolin.DataBinderMapperImpl());
    result.add(new com.max.get.sigmob.DataBinderMapperImpl());
    result.add(new com.max.get.xiaomi.DataBinderMapperImpl());
    result.add(new com.max.get.xlx.DataBinderMapperImpl());
    result.add(new com.daldania.basecommon.DataBinderMapperImpl());
    result.add(new com.daldania.fastcleaner.common.DataBinderMapperImpl());
    result.add(new com.daldania.lock.DataBinderMapperImpl());
    result.add(new com.daldania.travel.umeng.DataBinderMapperImpl());
    result.add(new net.it.work.base_lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from numeric binding-variable id to its name, read by convertBrIdToString; the private
   * constructor means only the static table is ever used.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 6 matches the six ids, 0 through 5, put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all", and the remaining five names follow in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "flowInfo");
      sKeys.put(2, "listener");
      sKeys.put(3, "tag");
      sKeys.put(4, "titleModel");
      sKeys.put(5, "titlebarModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Table from root-view tag string to R.layout id, read by getLayoutId. It lists the same sixteen
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that getDataBinder compares
   * against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key must equal, character for character, the literal checked in the matching
      // getDataBinder case; otherwise getLayoutId and getDataBinder would disagree about the same
      // view.
      sKeys.put("layout/activity_home_step_coin_double_0", R.layout.activity_home_step_coin_double);
      sKeys.put("layout/activity_red_gorup_0", R.layout.activity_red_gorup);
      sKeys.put("layout/activity_red_packet_popularity_0", R.layout.activity_red_packet_popularity);
      sKeys.put("layout/dialog_csj_video_no_red_packet_reward_0", R.layout.dialog_csj_video_no_red_packet_reward);
      sKeys.put("layout/dialog_csj_video_red_packet_feed_reward_0", R.layout.dialog_csj_video_red_packet_feed_reward);
      sKeys.put("layout/dialog_csj_video_red_packet_reward_0", R.layout.dialog_csj_video_red_packet_reward);
      sKeys.put("layout/dialog_new_red_packet_layout_0", R.layout.dialog_new_red_packet_layout);
      sKeys.put("layout/dialog_red_group_success_layout_0", R.layout.dialog_red_group_success_layout);
      sKeys.put("layout/dialog_red_packet_reward_0", R.layout.dialog_red_packet_reward);
      sKeys.put("layout/dialog_sign_reward_0", R.layout.dialog_sign_reward);
      sKeys.put("layout/dialog_sign_send_reward_0", R.layout.dialog_sign_send_reward);
      sKeys.put("layout/dialog_sign_success_layout_0", R.layout.dialog_sign_success_layout);
      sKeys.put("layout/fragment_red_packet_chat_layout_0", R.layout.fragment_red_packet_chat_layout);
      sKeys.put("layout/fragment_red_packet_layout_0", R.layout.fragment_red_packet_layout);
      sKeys.put("layout/item_sign_layout_0", R.layout.item_sign_layout);
      sKeys.put("layout/view_step_home_red_packet_layout_0", R.layout.view_step_home_red_packet_layout);
    }

    /**
     * Private so the class is reached only through its static table.
     */
    private InnerLayoutIdLookup() {}
  }
}
