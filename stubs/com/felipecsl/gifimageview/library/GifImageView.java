// Stand-in for GifImageView (com.felipecsl.gifimageview), which no registry here serves: the app
// only has Glide load GIFs into it, so a plain ImageView does.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
