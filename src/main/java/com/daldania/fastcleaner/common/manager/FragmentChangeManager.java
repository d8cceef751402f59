package com.daldania.fastcleaner.common.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Keeps the tab pages in one container: all are added at once, the first shown, and one page
 * shows at a time.
 */
public class FragmentChangeManager {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private int currentTab;

    public FragmentChangeManager(FragmentManager fragmentManager, int containerViewId, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        setFragments(0);
    }

    /**
     * Shows the page at the index and hides the others (all of them for an index out of range).
     */
    public void setFragments(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The page at the current index, or null when the index is out of range.
     */
    public Fragment getCurrentFragment() {
        return currentTab >= 0 && currentTab < fragments.size() ? fragments.get(currentTab) : null;
    }

    /**
     * Takes the pages out of the container, before the tabs are built again.
     */
    public void onDestroyView() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
