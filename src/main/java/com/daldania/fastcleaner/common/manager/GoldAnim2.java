package com.daldania.fastcleaner.common.manager;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Flying coins: each child of the layer (a coin or cash icon) flies in turn onto the target view.
 * The listener hears of every arrival and of the end.
 */
public class GoldAnim2 {
    private static final long FLY_MS = 500L;
    private static final long STAGGER_MS = 100L;

    public interface AnimationListener {
        void onAnimationChange();

        void onAnimationEnd();
    }

    private AnimationListener listener;
    private int arrived;

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Starts once the layer is laid out at its new place. Unless keepLayer, the layer is hidden at
     * the end and its icons go back to their places.
     */
    public void show(View target, RelativeLayout layer, boolean keepLayer) {
        layer.post(() -> {
            int count = layer.getChildCount();
            if (count == 0) {
                end(layer, keepLayer);
                return;
            }
            int[] to = new int[2];
            target.getLocationInWindow(to);
            for (int i = 0; i < count; i++) {
                View icon = layer.getChildAt(i);
                int[] from = new int[2];
                icon.getLocationInWindow(from);
                icon.animate()
                        .translationX(to[0] + target.getWidth() / 2f - from[0] - icon.getWidth() / 2f)
                        .translationY(to[1] + target.getHeight() / 2f - from[1] - icon.getHeight() / 2f)
                        .setStartDelay(i * STAGGER_MS)
                        .setDuration(FLY_MS)
                        .withEndAction(() -> {
                            if (listener != null) {
                                listener.onAnimationChange();
                            }
                            if (++arrived == count) {
                                end(layer, keepLayer);
                            }
                        });
            }
        });
    }

    private void end(RelativeLayout layer, boolean keepLayer) {
        if (!keepLayer) {
            layer.setVisibility(View.GONE);
            for (int i = 0; i < layer.getChildCount(); i++) {
                layer.getChildAt(i).setTranslationX(0f);
                layer.getChildAt(i).setTranslationY(0f);
            }
        }
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }
}
