/*
 * Builds a tab page from a title kept in its arguments: newInstance stores it under KEY_TITLE, and
 * onCreateView shows whatever getTitle returns as large centred text. A subclass such as
 * HomeMineFragment can override getTitle and need no arguments at all.
 */
package com.dornemex.best.helper;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A tab page of a module this app leaves out: it shows the page's title.
 */
public class PlainPageFragment extends Fragment {
    private static final String KEY_TITLE = "title";

    /**
     * The title goes into the arguments bundle rather than a field so it survives the fragment
     * being recreated by the system.
     */
    public static PlainPageFragment newInstance(String title) {
        PlainPageFragment fragment = new PlainPageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTitle() {
        return requireArguments().getString(KEY_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        page.setGravity(Gravity.CENTER);
        page.setTextSize(20);
        page.setText(getTitle());
        return page;
    }
}
