/*
 * Displays images for the ImageLoader base class through Glide. The path object goes straight to
 * Glide.load, and replace_holder is shown both while the image loads and when loading fails. The
 * image is scaled with fitCenter.
 */
package com.cl.idaike.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cl.idaike.R;
import com.cl.library.libs.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.replace_holder)//设置占位符
                .error(R.drawable.replace_holder)//设置错误占位符
                .fitCenter();//设置图片填充模式
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
