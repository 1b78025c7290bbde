/*
 * Binds a homepage screen to a HomepageViewModel and a HomepageItem, filling banner images, a
 * bulletin marquee, price, icon and text labels, plus the device brand, model and Android release
 * read from Build. Setters and onFieldChange only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads and re-registers only the
 * changed observables, then writes the affected views. Every click on actionText ends in
 * viewModel.checkBindInfo().
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gongwen.marqueen.MarqueeView;
import com.galvatro.phonerecycling.app.ui.homepage.HomepageViewModel;
import com.galvatro.xiangyou.app.R;

import io.github.evnerio.widget.LabelView;

/**
 * Dirty bits: 0x1 viewModel.description, 0x2 bulletins, 0x4 viewModel.title, 0x8 banners, 0x10
 * price, 0x20 item, 0x40 viewModel, 0x80 full rebind. Bits 0x1 to 0x10 equal 1 << the slot passed
 * to updateRegistration.
 */
public class FragmentHomepageBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: mapBindings puts R.id.rl at index 9 and
     * R.id.tv1 at index 10, so the constructor reads them from those slots without clearing a tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 9);
        sViewsWithIds.put(R.id.tv1, 10);
    }

    public final BGABanner banner;
    public final TextView titleText;
    public final LabelView descriptionLabel;
    public final LabelView versionLabel;
    public final RelativeLayout headerLayout;
    private final ScrollView scrollView;
    private final MarqueeView marqueeView;
    private final TextView brandText;
    private final LabelView priceLabel;
    private final ImageView iconView;
    private final TextView actionText;
    // viewModel
    private HomepageViewModel viewModel;
    // item
    private HomepageItem item;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener headerClickListener;

    public FragmentHomepageBinding(DataBindingComponent bindingComponent, View root) {
        // 5 observable slots (0 to 4) and 11 views, at indices 0 to 10.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.banner = (BGABanner) bindings[1];
        this.banner.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.marqueeView = (MarqueeView) bindings[2];
        this.marqueeView.setTag(null);
        this.brandText = (TextView) bindings[3];
        this.brandText.setTag(null);
        this.priceLabel = (LabelView) bindings[6];
        this.priceLabel.setTag(null);
        this.iconView = (ImageView) bindings[7];
        this.iconView.setTag(null);
        this.actionText = (TextView) bindings[8];
        this.actionText.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[9];
        this.titleText = (TextView) bindings[10];
        this.versionLabel = (LabelView) bindings[4];
        this.versionLabel.setTag(null);
        this.descriptionLabel = (LabelView) bindings[5];
        this.descriptionLabel.setTag(null);
        setRootTag(root);
        // listeners
        headerClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 marks every binding dirty
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 6 and 7 select item and viewModel; any other id returns false.
        if (6 == variableId) {
            setItem((HomepageItem) variable);
        } else if (7 == variableId) {
            setViewModel((HomepageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(HomepageItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x20 feeds only the storage text (mask 0xa0), so a new item re-reads no
            // observable.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(HomepageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in each view model mask (0xc1 to 0xd0), so a new view model re-reads all
            // five observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMarqueeItems((ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeIcon((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBannerItems((ObservableArrayList) object, fieldId);
            case 4 :
                return onChangePrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // fieldId 0 marks the whole observable as changed, and only then is the bit set and a
        // rebind requested. The other four handlers do the same with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarqueeItems(ObservableArrayList marqueeItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<String> icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerItems(ObservableArrayList bannerItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(ObservableField<String> price, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set new bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomepageItem item = this.item;
        HomepageViewModel viewModel = this.viewModel;
        String storageDescription = null;
        String priceText = null;
        ObservableArrayList bannerItems = null;
        String titleText = null;
        ObservableArrayList marqueeItems = null;
        String iconImageUrl = null;

        if ((dirtyFlags & 0xa0L) != 0) {
            // read item.totalStorage
            storageDescription = DeviceUtils.getTotalStorageSize(item != null ? item.getContext() : null);
        }
        // 0xdf is every bit except 0x20, so a pass caused only by setItem skips all view model
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.description;
                }
                // Registers slot 0 on the current viewModel.description, so later changes arrive
                // as bit 0x1.
                updateRegistration(0, title);

                if (title != null) {
                    // read viewModel.title.get()
                    titleText = title.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.marqueeItems
                    marqueeItems = viewModel.bulletins;
                }
                // The list is handed on whole to the marquee helper below, so no element is read
                // here.
                updateRegistration(1, marqueeItems);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> icon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    icon = viewModel.title;
                }
                updateRegistration(2, icon);

                if (icon != null) {
                    // read viewModel.icon.get()
                    iconImageUrl = icon.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bannerItems
                    bannerItems = viewModel.banners;
                }
                updateRegistration(3, bannerItems);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField price = null;
                if (viewModel != null) {
                    // read viewModel.price
                    price = viewModel.price;
                }
                updateRegistration(4, price);

                String priceValue = price != null ? (String) price.get() : null;
                // A null price stays null; otherwise ￥ is prefixed, so 99 becomes ￥99.
                priceText = priceValue != null ? "￥" + priceValue : null;
            }
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            BannerHelper.setBannerImages(this.banner, bannerItems);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BulletinMarquee.setBulletins(this.marqueeView, marqueeItems);
        }
        // Build values are written only on a full rebind: brandText gets Build.BRAND and
        // Build.MODEL joined by a space, and versionLabel gets "Android " followed by the release.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setText(this.brandText, Build.BRAND + " " + Build.MODEL);
            this.actionText.setOnClickListener(headerClickListener);
            TextViewBindingAdapter.setText(this.versionLabel, "Android " + Build.VERSION.RELEASE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, priceText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ImageBindings.loadImage(this.iconView, iconImageUrl);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // actionText shows viewModel.description and also carries the click listener set in
            // the full-rebind block.
            TextViewBindingAdapter.setText(this.actionText, titleText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionLabel, storageDescription);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        // viewModel
        HomepageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.checkBindInfo();
        }
    }
}
