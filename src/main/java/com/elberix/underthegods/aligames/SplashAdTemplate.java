/*
 * Builds a splash ad layout showing the app's own icon and label, and exposes the inner container
 * for ad content. The view is inflated once, in the constructor. The two getters return parts of
 * that same inflated hierarchy.
 */
package com.elberix.underthegods.aligames;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashAdTemplate {

    private ViewGroup mConvertView;
    private FrameLayout mAdContainer;
    private Context mContext;

    public SplashAdTemplate(Context context) {
        this.mContext = context;
        inflate();
    }

    private void inflate() {

        // The null check keeps inflate from building a second hierarchy if it is called again.
        if (mConvertView == null) {
            // Inflated with no parent, so the root keeps no layout params until something attaches
            // it.
            mConvertView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_splash_ad_template, null);
            mAdContainer = mConvertView.findViewById(R.id.adp_splash_container);

            ImageView  iconView = mConvertView.findViewById(R.id.tv_game_icon);
            TextView titleView = mConvertView.findViewById(R.id.tv_game_name);

            try {
                final ApplicationInfo applicationInfo = mContext.getApplicationInfo();

                PackageManager packageManager = mContext.getPackageManager();
                CharSequence label = packageManager.getApplicationLabel(applicationInfo);
                Drawable icon = packageManager.getApplicationIcon(applicationInfo);

                titleView.setText(label);
                iconView.setBackgroundDrawable(icon);


            } catch (Throwable t) {}
        }
    }

    /**
     * This is the frame inside getView's hierarchy. It is not the root.
     */
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    public ViewGroup getView() {
        return mConvertView;
    }
}
