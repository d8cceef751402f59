/*
 * Maps this module's data-binding layouts to binding classes, so that a view inflated from one of
 * them gets the matching binding object. A layout resource id is first turned into a small local
 * id through a sparse table. The local id picks a switch case, and that case checks the root
 * view's tag before it builds the binding. Two static tables answer the reverse questions: which
 * layout id a view tag names, and which property name a numeric binding id stands for. The list
 * from collectDependencies lets lookups for layouts this mapper doesn't know go on to other
 * modules' mappers.
 */
package com.daldania.fastcleaner.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.common.databinding.ActivityWebBindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative1BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative3BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative4BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative8BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative9BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogGold4BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogGoldAnim2BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogGoldAnim3BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogGoldAnimBindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogLoading2BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogSysDownloadBindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogSysNoticeBindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogSysUpgradeBindingImpl;
import com.daldania.fastcleaner.common.databinding.GameDialogLoadingBindingImpl;
import com.daldania.fastcleaner.common.databinding.PageEmptyBindingImpl;
import com.daldania.fastcleaner.common.databinding.PageErrorBindingImpl;
import com.daldania.fastcleaner.common.databinding.PageLoadingBindingImpl;
import com.daldania.fastcleaner.common.databinding.TitleBarBindingImpl;
import com.daldania.fastcleaner.common.databinding.ViewRecallBindingImpl;
import com.daldania.fastcleaner.common.databinding.ViewTip1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance state: every lookup reads static tables that are filled once, when the class is
 * initialised, so concurrent callers share read-only data after that point.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 21, one per layout, and none is 0. SparseIntArray.get returns
   * 0 for a missing key, so 0 has to stay free to mean "layout not handled here"; giving any
   * layout the value 0 would make it fall through to a null result.
   */
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_ADFEEDNATIVE1 = 2;

  private static final int LAYOUT_ADFEEDNATIVE3 = 3;

  private static final int LAYOUT_ADFEEDNATIVE4 = 4;

  private static final int LAYOUT_ADFEEDNATIVE8 = 5;

  private static final int LAYOUT_ADFEEDNATIVE9 = 6;

  private static final int LAYOUT_DIALOGGOLD4 = 7;

  private static final int LAYOUT_DIALOGGOLDANIM = 8;

  private static final int LAYOUT_DIALOGGOLDANIM2 = 9;

  private static final int LAYOUT_DIALOGGOLDANIM3 = 10;

  private static final int LAYOUT_DIALOGLOADING2 = 11;

  private static final int LAYOUT_DIALOGSYSDOWNLOAD = 12;

  private static final int LAYOUT_DIALOGSYSNOTICE = 13;

  private static final int LAYOUT_DIALOGSYSUPGRADE = 14;

  private static final int LAYOUT_GAMEDIALOGLOADING = 15;

  private static final int LAYOUT_PAGEEMPTY = 16;

  private static final int LAYOUT_PAGEERROR = 17;

  private static final int LAYOUT_PAGELOADING = 18;

  private static final int LAYOUT_TITLEBAR = 19;

  private static final int LAYOUT_VIEWRECALL = 20;

  private static final int LAYOUT_VIEWTIP1 = 21;

  /**
   * Keyed by resource id from R.layout and valued by the local ids above; the initial capacity of
   * 21 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put here needs a matching switch case in getDataBinder and a matching tag entry in
    // InnerLayoutIdLookup. Adding a layout to only one of the three makes it either unreachable or
    // rejected at bind time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native1, LAYOUT_ADFEEDNATIVE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native3, LAYOUT_ADFEEDNATIVE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native4, LAYOUT_ADFEEDNATIVE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native8, LAYOUT_ADFEEDNATIVE8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native9, LAYOUT_ADFEEDNATIVE9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold4, LAYOUT_DIALOGGOLD4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_anim, LAYOUT_DIALOGGOLDANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_anim2, LAYOUT_DIALOGGOLDANIM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_anim3, LAYOUT_DIALOGGOLDANIM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading2, LAYOUT_DIALOGLOADING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_download, LAYOUT_DIALOGSYSDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_notice, LAYOUT_DIALOGSYSNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_upgrade, LAYOUT_DIALOGSYSUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_dialog_loading, LAYOUT_GAMEDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_empty, LAYOUT_PAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_error, LAYOUT_PAGEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_loading, LAYOUT_PAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recall, LAYOUT_VIEWRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tip1, LAYOUT_VIEWTIP1);
  }

  /**
   * Returns a new list on each call, so callers may change it without touching this mapper. It
   * holds 19 mapper instances in a fixed order, and the initial capacity of 19 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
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
    result.add(new com.daldania.lock.DataBinderMapperImpl());
    result.add(new com.daldania.travel.umeng.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when the layout isn't one of the 21 handled here, which leaves the id free for
   * another mapper. For a handled layout it returns a binding or throws, and never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from the sparse table, so the check below skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must be set before this is called. A handled layout whose view has a
      // null tag fails with a RuntimeException and is not passed on.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0" for its own layout. For example,
      // R.layout.page_error maps to local id 17, and its case needs the tag "layout/page_error_0".
      // Any other non-null tag throws IllegalArgumentException, and the message includes the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE1: {
          if ("layout/ad_feed_native1_0".equals(tag)) {
            return new AdFeedNative1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE3: {
          if ("layout/ad_feed_native3_0".equals(tag)) {
            return new AdFeedNative3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE4: {
          if ("layout/ad_feed_native4_0".equals(tag)) {
            return new AdFeedNative4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE8: {
          if ("layout/ad_feed_native8_0".equals(tag)) {
            return new AdFeedNative8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native8 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE9: {
          if ("layout/ad_feed_native9_0".equals(tag)) {
            return new AdFeedNative9BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native9 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLD4: {
          if ("layout/dialog_gold4_0".equals(tag)) {
            return new DialogGold4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold4 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDANIM: {
          if ("layout/dialog_gold_anim_0".equals(tag)) {
            return new DialogGoldAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDANIM2: {
          if ("layout/dialog_gold_anim2_0".equals(tag)) {
            return new DialogGoldAnim2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_anim2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDANIM3: {
          if ("layout/dialog_gold_anim3_0".equals(tag)) {
            return new DialogGoldAnim3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_anim3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING2: {
          if ("layout/dialog_loading2_0".equals(tag)) {
            return new DialogLoading2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSDOWNLOAD: {
          if ("layout/dialog_sys_download_0".equals(tag)) {
            return new DialogSysDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sys_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSNOTICE: {
          if ("layout/dialog_sys_notice_0".equals(tag)) {
            return new DialogSysNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sys_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSUPGRADE: {
          if ("layout/dialog_sys_upgrade_0".equals(tag)) {
            return new DialogSysUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sys_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDIALOGLOADING: {
          if ("layout/game_dialog_loading_0".equals(tag)) {
            return new GameDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEEMPTY: {
          if ("layout/page_empty_0".equals(tag)) {
            return new PageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEERROR: {
          if ("layout/page_error_0".equals(tag)) {
            return new PageErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELOADING: {
          if ("layout/page_loading_0".equals(tag)) {
            return new PageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECALL: {
          if ("layout/view_recall_0".equals(tag)) {
            return new ViewRecallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recall is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIP1: {
          if ("layout/view_tip1_0".equals(tag)) {
            return new ViewTip1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tip1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0; each handled case above either returns or throws.
    return null;
  }

  /**
   * Turns a view tag back into its R.layout id, using 0 both for a null tag and for a tag not
   * found here. For example, "layout/title_bar_0" gives R.layout.title_bar, while "layout/foo_0"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown tag, so the explicit null check stops auto-unboxing
    // from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Version for a layout whose binding covers several root views. A null or empty array returns
   * null before any lookup, so views[0] below is never read out of range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same sparse-table lookup as the single-view version; unknown layouts give 0 and end in the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a handled layout, a null tag there throws even
      // though the switch below has no cases.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a handled layout with a tagged first view, control falls out of
      // the switch and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks up the property name for a numeric binding id. An id not in the table, such as 6 or -1,
   * returns null, since SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static table from numeric binding ids to property names, used only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 6 matches the ids 0 through 5 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is stored under the name "_all"; the other five ids name the properties that this
      // module's layouts bind.
      sKeys.put(0, "_all");
      sKeys.put(1, "flowInfo");
      sKeys.put(2, "listener");
      sKeys.put(3, "tag");
      sKeys.put(4, "titleModel");
      sKeys.put(5, "titlebarModel");
    }

    /**
     * The private constructor stops instances from being made; the class is only a holder for its
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static table from view tag strings to R.layout ids, and the reverse of the tag checks in
   * getDataBinder. Each key here must be spelled exactly like the string its switch case compares
   * against; otherwise getLayoutId and getDataBinder disagree about the same view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 21 matches one entry per handled layout, the same count as
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each tag follows the pattern "layout/", then the layout name, then "_0". A duplicate key
      // would make the later put overwrite the earlier one without any error.
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/ad_feed_native1_0", R.layout.ad_feed_native1);
      sKeys.put("layout/ad_feed_native3_0", R.layout.ad_feed_native3);
      sKeys.put("layout/ad_feed_native4_0", R.layout.ad_feed_native4);
      sKeys.put("layout/ad_feed_native8_0", R.layout.ad_feed_native8);
      sKeys.put("layout/ad_feed_native9_0", R.layout.ad_feed_native9);
      sKeys.put("layout/dialog_gold4_0", R.layout.dialog_gold4);
      sKeys.put("layout/dialog_gold_anim_0", R.layout.dialog_gold_anim);
      sKeys.put("layout/dialog_gold_anim2_0", R.layout.dialog_gold_anim2);
      sKeys.put("layout/dialog_gold_anim3_0", R.layout.dialog_gold_anim3);
      sKeys.put("layout/dialog_loading2_0", R.layout.dialog_loading2);
      sKeys.put("layout/dialog_sys_download_0", R.layout.dialog_sys_download);
      sKeys.put("layout/dialog_sys_notice_0", R.layout.dialog_sys_notice);
      sKeys.put("layout/dialog_sys_upgrade_0", R.layout.dialog_sys_upgrade);
      sKeys.put("layout/game_dialog_loading_0", R.layout.game_dialog_loading);
      sKeys.put("layout/page_empty_0", R.layout.page_empty);
      sKeys.put("layout/page_error_0", R.layout.page_error);
      sKeys.put("layout/page_loading_0", R.layout.page_loading);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/view_recall_0", R.layout.view_recall);
      sKeys.put("layout/view_tip1_0", R.layout.view_tip1);
    }

    /**
     * The private constructor keeps this a static-only holder, like InnerBrLookup.
     */
    private InnerLayoutIdLookup() {}
  }
}
