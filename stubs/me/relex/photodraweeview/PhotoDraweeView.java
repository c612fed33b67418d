/*
 * Stand-in for the PhotoDraweeView library (me.relex:photodraweeview), which no registry here
 * serves: a Fresco SimpleDraweeView with the member that the app calls.
 */
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private int imageWidth = -1;
    private int imageHeight = -1;

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the loaded picture's size, which zooming scales from.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
    }
}
