/*
 * Declares the binding for the monitor detail fragment layout. It keeps final references to the
 * attachment image views, four text views, an image group and a guideline, along with the record
 * and time values that feed the layout. Callers get an instance through inflate, then pass data in
 * with setRecord and setTime. The concrete subclass decides how those values reach the views. The
 * shorter inflate overload only supplies the default binding component, so both overloads end in
 * the same DataBindingUtil call with the same layout resource.
 */
package cn.ralnofen.omsandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralnofen.core.OMSRecordModelProtos;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentMonitorDetailBinding extends ViewDataBinding {
    @NonNull
    public final Group imageGroup;
    @NonNull
    public final SimpleDraweeView recordAttachment;
    @NonNull
    public final SimpleDraweeView recordAttachment1;
    @NonNull
    public final SimpleDraweeView recordAttachment2;
    @NonNull
    public final SimpleDraweeView recordAttachment3;
    @NonNull
    public final SimpleDraweeView recordAttachment4;
    @NonNull
    public final TextView recordText1;
    @NonNull
    public final TextView recordText2;
    @NonNull
    public final TextView recordText3;
    @NonNull
    public final TextView recordText4;
    @NonNull
    public final Guideline verticalGuideline;
    /**
     * Holds the last record passed to setRecord and stays null until one is set. The subclass
     * reads it each time bindings run.
     */
    @Bindable
    protected OMSRecordModelProtos.OMSRecordProfile mRecord;
    /**
     * Time text that is shown exactly as given: the subclass copies it straight into the time row
     * without parsing it.
     */
    @Bindable
    protected String mTime;
    /**
     * The local field count tells the base class how many observable fields it tracks. Subclasses
     * must pass the view references in exactly this parameter order.
     */
    protected FragmentMonitorDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           Group imageGroup, SimpleDraweeView recordAttachment, SimpleDraweeView recordAttachment1,
                                           SimpleDraweeView recordAttachment2, SimpleDraweeView recordAttachment3,
                                           SimpleDraweeView recordAttachment4, TextView recordText1,
                                           TextView recordText2, TextView recordText3, TextView recordText4, Guideline verticalGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageGroup = imageGroup;
        this.recordAttachment = recordAttachment;
        this.recordAttachment1 = recordAttachment1;
        this.recordAttachment2 = recordAttachment2;
        this.recordAttachment3 = recordAttachment3;
        this.recordAttachment4 = recordAttachment4;
        this.recordText1 = recordText1;
        this.recordText2 = recordText2;
        this.recordText3 = recordText3;
        this.recordText4 = recordText4;
        this.verticalGuideline = verticalGuideline;
    }

    @NonNull
    public static FragmentMonitorDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMonitorDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Follows LayoutInflater rules: when root is non-null and attachToRoot is false, root only
        // supplies layout params and the view is not added to it.
        return androidx.databinding.DataBindingUtil.<FragmentMonitorDetailBinding>inflate(inflater, cn.ralnofen.omsandroid.R.layout.fragment_monitor_detail, root, attachToRoot, component);
    }

    /**
     * The setters are abstract, so code holding this type can bind data without knowing the
     * implementing class.
     */
    public abstract void setRecord(@Nullable OMSRecordModelProtos.OMSRecordProfile record);
    public abstract void setTime(@Nullable String time);
}
