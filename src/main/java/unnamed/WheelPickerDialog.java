package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.galvatro.xiangyou.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * describe:滚轮选择器
 */

public class WheelPickerDialog<T> extends BottomSheetDialog {
    /**
     * Both constructors copy the items, so later changes to the caller's list or array do not
     * reach the dialog.
     */
    private List<T> items;
    private OnSelectListener<T> listener;

    public WheelPickerDialog(Context context, List<T> items) {
        super(context);
        this.items = new ArrayList<>(items);
    }

    public WheelPickerDialog(Context context, T[] items) {
        super(context);
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottomsheet_wheelview);
        // Must run after setContentView, because findViewById only searches the content that has
        // been set.
        setupButtons();

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Forces the sheet to the full screen width. It is set after the content so the window
            // attributes are already in place.
            params.width = DeviceUtils.getScreenWidth(getContext());
            window.setAttributes(params);
        }
    }

    private void setupButtons() {
        WheelPicker wheelPicker = (WheelPicker) findViewById(R.id.wheel_view);
        if (wheelPicker != null) wheelPicker.setData(items);
        View cancelView = findViewById(R.id.tv_cancel);
        View completeView = findViewById(R.id.tv_complete);
        if (cancelView != null) cancelView.setOnClickListener(v -> dismiss());
        if (completeView != null)
            completeView.setOnClickListener(v -> {
                // The wheel's current index reads back into items. listener is optional, and the
                // dialog dismisses either way.
                if (listener != null && wheelPicker != null)
                    listener.onSelected(items.get(wheelPicker.getCurrentItemPosition()));
                dismiss();
            });
    }

    /**
     * Read at click time, so it can be set before or after show().
     */
    public void setOnSelectListener(OnSelectListener<T> listener) {
        this.listener = listener;
    }

    public interface OnSelectListener<T> {
        void onSelected(T object);
    }

}
