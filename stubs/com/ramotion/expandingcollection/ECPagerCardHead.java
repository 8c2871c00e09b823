// Stand-in for the expanding-collection library's ECPagerCardHead (not served): a card's head, an image under the views bound into it.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ECPagerCardHead extends FrameLayout {

    private final ImageView headImage;

    public ECPagerCardHead(Context context) {
        this(context, null);
    }

    public ECPagerCardHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        headImage = new ImageView(context);
        headImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        setLayoutParams(params);
    }

    public void setHeadImageBitmap(Bitmap bitmap) {
        headImage.setImageBitmap(bitmap);
    }
}
