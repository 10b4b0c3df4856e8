/*
 * Serves the chat SDK's image requests in two ways. loadBitmap and loadDrawable decode url at
 * width by height into a CustomTarget and pass the result to the SDK's callback. loadBoxIcon loads
 * straight into an ImageView, with defaultIcon as both placeholder and error image. Each load is
 * tied through Glide.with(context) to that context's lifecycle.
 */
package com.belrovio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.landaria.echatsdk.utils.pub.imageloader.EChatImageLoader;

/**
 * Loads the customer-service chat's pictures (logo, shop icon, message-box icons) with Glide.
 */
public class GlideImageLoader implements EChatImageLoader {

    @Override
    public void loadBitmap(Context context, String url, int width, int height, final CustomCallback<Bitmap> callback) {
        // asBitmap makes Glide decode to a Bitmap rather than a Drawable; the target's width and
        // height set the requested size.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.set(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the callback gets the error drawable, which is null when the request
                // sets no error image.
                callback.clear(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide calls this when the target is cleared, for instance when the context's
                // lifecycle ends; the callback must then stop using the last resource.
                callback.clear(placeholder);
            }
        });
    }

    @Override
    public void loadDrawable(Context context, String url, int width, int height, final CustomCallback<Drawable> callback) {
        Glide.with(context).load(url).into(new CustomTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.set(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.clear(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                callback.clear(placeholder);
            }
        });
    }

    @Override
    public void loadBoxIcon(Context context, String url, int defaultIcon, ImageView imageView) {
        Glide.with(context).load(url).placeholder(defaultIcon).error(defaultIcon).into(imageView);
    }
}
