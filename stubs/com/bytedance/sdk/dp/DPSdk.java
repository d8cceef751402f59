/*
 * Stand-in for the feed video SDK's entry DPSdk (the SDK is not served): its factory builds draw
 * widgets whose fragment is a plain page. The page plays one feed video while it is shown and
 * reports that to the draw listener: play when first shown, pause when hidden, paused or when the
 * widget pauses, continue when shown again.
 */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class DPSdk {
    private static int videos;

    public interface IDPWidgetFactory {
        IDPWidget createDraw(DPWidgetDrawParams params);
    }

    public static IDPWidgetFactory factory() {
        return params -> {
            DrawFragment fragment = new DrawFragment();
            fragment.params = params;
            fragment.video.put("group_id", ++videos);
            fragment.video.put("author_name", "作者" + videos);
            return new IDPWidget() {
                @Override
                public Fragment getFragment() {
                    return fragment;
                }

                @Override
                public void pause() {
                    fragment.report(false);
                }

                @Override
                public void destroy() {
                    fragment.report(false);
                    fragment.params = null;
                }
            };
        };
    }

    public static class DrawFragment extends Fragment {
        DPWidgetDrawParams params;
        final Map<String, Object> video = new HashMap<>();
        private boolean started;
        private boolean playing;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView page = new TextView(inflater.getContext());
            page.setGravity(Gravity.CENTER);
            page.setText("视频 " + video.get("group_id") + " · " + video.get("author_name"));
            return page;
        }

        @Override
        public void onResume() {
            super.onResume();
            report(!isHidden());
        }

        @Override
        public void onPause() {
            report(false);
            super.onPause();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            report(!hidden && isResumed());
        }

        void report(boolean play) {
            if (params == null || params.mListener == null || play == playing) {
                return;
            }
            playing = play;
            if (!play) {
                params.mListener.onDPVideoPause(video);
            } else if (started) {
                params.mListener.onDPVideoContinue(video);
            } else {
                started = true;
                params.mListener.onDPVideoPlay(video);
            }
        }
    }
}
