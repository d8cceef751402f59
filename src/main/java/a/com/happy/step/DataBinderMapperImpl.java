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
    private static final int LAYOUT_VIEWTIP1 = 1;
    private static final int LAYOUT_HOMESTEPFRAGMENT = 70;
    private static final int LAYOUT_WECHATWITHDRAWALDIALOG = 71;

    /**
     * Keys are R.layout ids and values are the local constants above; 0 means "not ours".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.common.R.layout.view_tip1, LAYOUT_VIEWTIP1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.R.layout.home_step_fragment, LAYOUT_HOMESTEPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldania.fastcleaner.R.layout.we_chat_withdrawal_dialog, LAYOUT_WECHATWITHDRAWALDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_VIEWTIP1:
                    if ("layout/view_tip1_0".equals(tag)) {
                        return new com.daldania.fastcleaner.common.databinding.ViewTip1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tip1 is invalid. Received: " + tag);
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
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Variable id to name table behind convertBrIdToString, as BR numbers them.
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
     * Maps a tag string to its R.layout id, the reverse of the tag checks in getDataBinder.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

        static {
            sKeys.put("layout/view_tip1_0", com.daldania.fastcleaner.common.R.layout.view_tip1);
            sKeys.put("layout/home_step_fragment_0", com.daldania.fastcleaner.R.layout.home_step_fragment);
            sKeys.put("layout/we_chat_withdrawal_dialog_0", com.daldania.fastcleaner.R.layout.we_chat_withdrawal_dialog);
        }

        private InnerLayoutIdLookup() {}
    }
}
