/*
 * Binds an exam record and a time string into the monitor detail layout as five title/content
 * rows, each an included item_record_detail binding. The constructor maps the inflated view tree
 * into an 18-slot array, links the five child bindings as contained bindings and marks everything
 * dirty. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the lock, builds the row texts and pushes them into the
 * child bindings, then makes the children bind at once.
 */
package cn.ralnofen.omsandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralnofen.core.OMSExamineeModelProtos;
import cn.ralnofen.core.OMSLocationModelProtos;

public class FragmentMonitorDetailBindingImpl extends FragmentMonitorDetailBinding {

    /**
     * Records where included layouts sit in the binding array: the view at index 1 hosts five
     * copies of the same row layout in slots 2 to 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 record, 0x2 time and 0x4 full refresh. The field starts at -1, but the
     * constructor's invalidateAll call immediately replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Rows in display order are location, examinee name, username, description and time.
     * executeBindings fills each one.
     */
    @NonNull
    private final cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding mboundView11;
    @NonNull
    private final cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding mboundView12;
    @NonNull
    private final cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding mboundView13;
    @NonNull
    private final cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding mboundView14;
    @NonNull
    private final cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding mboundView15;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"item_record_detail", "item_record_detail", "item_record_detail", "item_record_detail", "item_record_detail"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {cn.ralnofen.omsandroid.R.layout.item_record_detail, cn.ralnofen.omsandroid.R.layout.item_record_detail, cn.ralnofen.omsandroid.R.layout.item_record_detail, cn.ralnofen.omsandroid.R.layout.item_record_detail, cn.ralnofen.omsandroid.R.layout.item_record_detail});
        // Views that have ids but no binding expression still get slots 7 to 17, so the superclass
        // constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.vertical_guideline, 7);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_text1, 8);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_attachment1, 9);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_text2, 10);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_attachment2, 11);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_text3, 12);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_attachment3, 13);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_text4, 14);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_attachment4, 15);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.image_group, 16);
        sViewsWithIds.put(cn.ralnofen.omsandroid.R.id.record_attachment, 17);
    }

    public FragmentMonitorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns 18 entries, indexed by the slot
        // numbers fixed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMonitorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // Bound views carry tags used while mapping; clearing them here leaves those tags null
        // once mapping is done.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding) bindings[2];
        // Links the child to this binding so the child's rebind requests are routed through the
        // parent.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (cn.ralnofen.omsandroid.databinding.ItemRecordDetailBinding) bindings[6];
        setContainedBinding(this.mboundView15);
        setRootTag(root);
        // Marks all data dirty, so the first pass writes the titles and whatever values have been
        // set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only mDirtyFlags; children are checked outside it, and the first pending
        // child short-circuits to true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = record, 2 = time
        if (1 == variableId) {
            setRecord((cn.ralnofen.core.OMSRecordModelProtos.OMSRecordProfile) variable);
        }
        else if (2 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable cn.ralnofen.core.OMSRecordModelProtos.OMSRecordProfile Record) {
        // Stores the value, sets bit 0x1 and notifies observers of property id 1. The views are
        // not updated inside this call but later, when the scheduled rebind runs.
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        // Follows the same steps as setRecord, using bit 0x2 and property id 2. Only the time row
        // depends on this value.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter called during the rest of this
        // method sets a fresh bit, which schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralnofen.core.OMSRecordModelProtos.OMSRecordProfile record = mRecord;
        java.lang.String time = mTime;
        java.lang.String recordDescription = null;
        java.lang.String locationName = null;
        java.lang.String locationPath = null;
        java.lang.String examineeName = null;
        java.lang.String examineeUsername = null;

        // Runs when the record changed or on a full refresh (0x1 or 0x4). Each nested object is
        // null-checked, so a null record leaves every derived text null and seatNumber at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            OMSLocationModelProtos.OMSLocationProfile location = null;
            OMSExamineeModelProtos.OMSExamineeListProfile examinee = null;
            int seatNumber = 0;
            if (record != null) {
                location = record.getLocation();
                recordDescription = record.getDescription();
                examinee = record.getExaminee();
            }
            if (location != null) {
                locationName = location.getName();
            }
            if (examinee != null) {
                examineeName = examinee.getName();
                examineeUsername = examinee.getUsername();
                seatNumber = examinee.getSeatNumber();
            }

            // "<location name> - <seat number>"
            locationPath = ((locationName) + (" - "));
            locationPath = (locationPath + (seatNumber));
        }

        // Titles depend on no variable, so they are loaded from string resources only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView11.setTitle(String.format(getRoot().getResources().getString(cn.ralnofen.omsandroid.R.string.record_detail_location)));
            this.mboundView12.setTitle(String.format(getRoot().getResources().getString(cn.ralnofen.omsandroid.R.string.record_detail_examinee_name)));
            this.mboundView13.setTitle(String.format(getRoot().getResources().getString(cn.ralnofen.omsandroid.R.string.record_detail_username)));
            this.mboundView14.setTitle(String.format(getRoot().getResources().getString(cn.ralnofen.omsandroid.R.string.record_detail_description)));
            this.mboundView15.setTitle(String.format(getRoot().getResources().getString(cn.ralnofen.omsandroid.R.string.record_detail_time)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView11.setContent(locationPath);
            this.mboundView12.setContent(examineeName);
            this.mboundView13.setContent(examineeUsername);
            this.mboundView14.setContent(recordDescription);
        }
        // A time change (0x2) or a full refresh updates only the last row. A record change on its
        // own leaves this row untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView15.setContent(time);
        }
        // Makes each child apply the titles and contents just set right now, instead of waiting
        // for its own scheduled rebind.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
}
