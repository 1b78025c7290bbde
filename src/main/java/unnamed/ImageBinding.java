package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvatro.phonerecycling.app.ui.ImageActivity;

/**
 * Shows one image by URL inside a root frame that closes on tap. Dirty bits are 0x1 activity, 0x2
 * imageUrl and 0x4 full rebind.
 */
public class ImageBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener closeClick;
    public final ImageView imageView;
    // variables
    private ImageActivity activity;
    private String imageUrl;
    private long dirtyFlags = -1;
    private final FrameLayout rootFrame;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        setRootTag(root);
        closeClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 falls in both the image mask (0x6) and the click mask. The first bind therefore
            // loads whatever imageUrl holds, null if it was never set.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 selects the activity and 5 the image URL. Other ids return false.
        switch (variableId) {
            case 6: {
                setActivity((ImageActivity) variable);
                return true;
            }
            case 5: {
                setImageUrl((String) variable);
                return true;
            }
        }
        return false;
    }

    public void setActivity(ImageActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            // 0x2 reloads only the image; the click listener stays as already attached.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.galvatro.phonerecycling.app.ui.ImageActivity activity = this.activity;
        java.lang.String imageUrl = this.imageUrl;

        // Reloads on a new URL or a full rebind. An activity change (0x1) never reloads.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindings.loadImage(this.imageView, imageUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole root frame is the close target.
            this.rootFrame.setOnClickListener(closeClick);
        }
    }
    // callbacks implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ImageActivity activity = this.activity;
        // A tap before setActivity does nothing.
        if (activity != null) {
            activity.close();
        }
    }
}
