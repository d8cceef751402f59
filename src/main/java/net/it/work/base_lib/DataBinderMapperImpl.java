/*
 * Resolves this module's layouts to their binding classes. A layout resource id is first reduced
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local code. The root view's tag is then checked
 * against the expected tag string before the matching BindingImpl is built. getLayoutId runs the
 * reverse path from tag string to layout id, and convertBrIdToString turns BR ids back into names.
 * collectDependencies lists further mappers for ids this one does not know.
 */
package net.it.work.base_lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
     * mean an unknown layout.
     */
    private static final int LAYOUT_DIALOGBACKLAYOUT = 1;

    private static final int LAYOUT_DIALOGSUCCESSLAYOUT = 2;

    private static final int LAYOUT_DIALOGCOMMONSTEP = 3;

    /**
     * Keyed by layout resource id and holds three entries, one per layout handled below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_red_packet_back_layout, LAYOUT_DIALOGBACKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_red_packet_success_layout, LAYOUT_DIALOGSUCCESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_common_step, LAYOUT_DIALOGCOMMONSTEP);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.dialog_use_common_step yields 3 and reaches the
        // LAYOUT_DIALOGCOMMONSTEP case, while any layout not in the table yields 0 and skips to
        // the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts. Such a root must carry one, otherwise a
            // RuntimeException is thrown instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGBACKLAYOUT: {
                    // The tag must equal this string exactly, including the _0 suffix; any other
                    // value throws IllegalArgumentException.
                    if ("layout/dialog_new_red_packet_back_layout_0".equals(tag)) {
                        return new net.it.work.base_lib.databinding.DialogNewRedPacketBackLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_red_packet_back_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSUCCESSLAYOUT: {
                    if ("layout/dialog_new_red_packet_success_layout_0".equals(tag)) {
                        return new net.it.work.base_lib.databinding.DialogNewRedPacketSuccessLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_red_packet_success_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMONSTEP: {
                    if ("layout/dialog_use_common_step_0".equals(tag)) {
                        return new net.it.work.base_lib.databinding.DialogUseCommonStepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_use_common_step is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Known layouts still need a tag on the first view. None of them is bound from several
        // views, so every path here ends in null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/dialog_use_common_step_0" gives R.layout.dialog_use_common_step. The
        // null check guards the unboxing, since HashMap.get returns null for a missing key.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0..8, so unknown BR ids come back as
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Twenty mappers are added, matching the initial capacity.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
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
        return result;
    }

    /**
     * Reverse of BR: each index maps to the name of the constant holding that value, so both must
     * change together.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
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

        private InnerBrLookup() {}
    }

    /**
     * Maps each tag string checked in getDataBinder to its layout id. Adding a layout needs an
     * entry here, one in INTERNAL_LAYOUT_ID_LOOKUP and a new switch case.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/dialog_new_red_packet_back_layout_0", R.layout.dialog_new_red_packet_back_layout);
            sKeys.put("layout/dialog_new_red_packet_success_layout_0", R.layout.dialog_new_red_packet_success_layout);
            sKeys.put("layout/dialog_use_common_step_0", R.layout.dialog_use_common_step);
        }

        private InnerLayoutIdLookup() {}
    }
}
