package com.daldania.idomhtmlmodule;

import com.dornemex.best.helper.PlainPageFragment;

/**
 * The idiom game tab, whose module this app leaves out.
 */
public class IdomHtmlFragment extends PlainPageFragment {
    @Override
    public String getTitle() {
        return "成语";
    }
}
