/*
 * Declares a two-line row binding that holds a title and a content string. The implementing
 * subclass pushes these into text1 and text2 through the setters.
 */
package cn.ralnofen.omsandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecordDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    /**
     * Either value may be null, in which case its TextView shows empty text.
     */
    @Bindable
    protected String mContent;
    @Bindable
    protected String mTitle;
    protected ItemRecordDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      TextView text1, TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
    }


    public abstract void setContent(@Nullable String content);
    public abstract void setTitle(@Nullable String title);

}
