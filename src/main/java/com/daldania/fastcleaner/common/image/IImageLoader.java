package com.daldania.fastcleaner.common.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads images from URLs into image views.
 */
public interface IImageLoader {
    void loadCircle(Context context, String url, ImageView imageView, Options options);

    /**
     * Shown while loading and on failure (resource ids, 0 for none), whether the image fades in,
     * and whether it is kept on disk (0 no).
     */
    class Options {
        public int placeHolder;
        public int errorHolder;
        public boolean isCrossFade;
        public int diskCache;

        public Options(int placeHolder, int errorHolder, boolean isCrossFade, int diskCache) {
            this.placeHolder = placeHolder;
            this.errorHolder = errorHolder;
            this.isCrossFade = isCrossFade;
            this.diskCache = diskCache;
        }
    }
}
