/*
 * Each call builds one Glide request. It crops the URL's image to a circle and shows the options'
 * placeholder while loading and the error image on failure. diskCache 0 gives NONE, and any other
 * value gives AUTOMATIC. The cross-fade is added only when isCrossFade is set, and into starts the
 * load.
 */
package com.daldania.fastcleaner.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The app's image loader, on Glide.
 */
public class ImageLoaderUtil implements IImageLoader {
    private static final ImageLoaderUtil instance = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return instance;
    }

    @Override
    public void loadCircle(Context context, String url, ImageView imageView, Options options) {
        // Glide.with(context) ties the load to that context's lifecycle, so the context passed
        // should still be alive.
        RequestBuilder<Drawable> request = Glide.with(context).load(url).circleCrop()
                .placeholder(options.placeHolder).error(options.errorHolder)
                .diskCacheStrategy(options.diskCache == 0 ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC);
        if (options.isCrossFade) {
            // transition returns the builder to continue with, so the result is assigned back to
            // request.
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(imageView);
    }
}
