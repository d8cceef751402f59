/*
 * Stand-in for the feed video SDK's IDPWidget (the SDK is not served): a feed widget, shown
 * through its fragment.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void pause();

    void destroy();
}
