package io.github.evnerio.widget;


import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galvatro.xiangyou.app.R;

/**
 * A JustifyTextView is a view that has some customizable attributes
 * in each side (left and right) that can be an icon or a text with his
 * own customizable color and text size.
 *
 */
public class JustifyTextView extends View {

    /**
     * Caption, color and size for each side; a null or empty caption is not drawn.
     */
    private CharSequence leftText;
    private CharSequence rightText;
    private int leftTextColor;
    private int rightTextColor;
    private float leftTextSize;
    private float rightTextSize;

    private Drawable leftDrawable;
    private Drawable rightDrawable;

    /**
     * Drawable resource ids. 0 means no id is set, and onDraw then keeps using whatever drawable
     * it last loaded for that side, if any.
     */
    private int leftIcon;
    private int rightIcon;
    /**
     * Gap in pixels between an icon and its caption. It is added to the text offset even when that
     * side has no icon.
     */
    private int leftIconPadding;
    private int rightIconPadding;

    private Resources resources;
    private Paint paint;

    public JustifyTextView(Context ctx) {
        this(ctx, null, 0);
    }

    public JustifyTextView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public JustifyTextView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);

        // With null attrs (the one-argument constructor) every lookup returns its default.
        // readAttributes recycles the array.
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.JustifyTextView);
        readAttributes(a);

        // Paint for all texts
        paint = new Paint();
        // One Paint serves both captions. onDraw sets color, size and alignment before each
        // drawText, so neither side inherits the other's settings.
        paint.setAntiAlias(true);

        // Makes the view take touch events and show press state even before a click listener is
        // set.
        setClickable(true);
    }

    /**
     * Reads the requested custom attributes from an attribute set
     * and recycles it.
     * @param a The set of attributes to read.
     */
    private void readAttributes(TypedArray a) {
        // try/finally recycles the array even if a lookup throws. The array must not be read after
        // recycle.
        try {
            // Text captions
            leftText = a.getText(R.styleable.JustifyTextView_jfvLeftText);
            rightText = a.getText(R.styleable.JustifyTextView_jfvRightText);

            // Icons
            leftIcon = a.getResourceId(R.styleable.JustifyTextView_jfvLeftIconSrc, 0);
            rightIcon = a.getResourceId(R.styleable.JustifyTextView_jfvRightIconSrc, 0);

            // Text colors
            int primary = new TextView(getContext()).getCurrentTextColor();
            // The default color comes from a throwaway TextView, so it follows the theme's default
            // text color for this context.
            leftTextColor = a.getColor(R.styleable.JustifyTextView_jfvLeftTextColor, primary);
            rightTextColor = a.getColor(R.styleable.JustifyTextView_jfvRightTextColor, primary);

            // Text sizes
            resources = getResources();
            // 14sp in pixels for this display: at density 2.0 and font scale 1.0 that is 28px. The
            // resources field kept here is also used by setLeftText(int) and setRightText(int).
            float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, resources.getDisplayMetrics());
            leftTextSize = a.getDimension(R.styleable.JustifyTextView_jfvLeftTextSize, defaultTextSize);
            rightTextSize = a.getDimension(R.styleable.JustifyTextView_jfvRightTextSize, defaultTextSize);

            // Icon paddings
            leftIconPadding = a.getDimensionPixelSize(R.styleable.JustifyTextView_jfvLeftIconPadding, 0);
            // getDimensionPixelSize rounds to whole pixels, so the offsets in onDraw stay
            // integral.
            rightIconPadding = a.getDimensionPixelSize(R.styleable.JustifyTextView_jfvRightIconPadding, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Draws the icons and texts on the different sides of the view using
     * the view size and the padding sizes, all vertically centered.
     *
     * @param canvas The Canvas object to be used for the drawing operations.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        // These stay 0 when a side has no drawable, so the caption then starts at padding plus
        // icon padding.
        int leftIntrinsicWidth = 0;
        int rightIntrinsicWidth = 0;

        // Define left icon
        if (leftIcon != 0) {
            // The drawable is resolved from the id on every draw.
            leftDrawable = ContextCompat.getDrawable(getContext(), leftIcon);
        }

        // Draw the left icon
        if (leftDrawable != null) {
            leftIntrinsicWidth = leftDrawable.getIntrinsicWidth();
            int intrinsicHeight = leftDrawable.getIntrinsicHeight();
            // Vertically centered by integer halving: height 48 and icon 24 give top 12 and bottom
            // 36. An odd icon height such as 25 also gives 12..36, one pixel short.
            leftDrawable.setBounds(paddingLeft, getHeight() / 2 - intrinsicHeight / 2,
                    leftIntrinsicWidth + paddingLeft, getHeight() / 2 + intrinsicHeight / 2);
            leftDrawable.draw(canvas);
        }

        // Define right icon
        if (rightIcon != 0) {
            rightDrawable = ContextCompat.getDrawable(getContext(), rightIcon);
        }

        // Draw right icon
        if (rightDrawable != null) {
            rightIntrinsicWidth = rightDrawable.getIntrinsicWidth();
            int intrinsicHeight = rightDrawable.getIntrinsicHeight();
            // Anchored to the right padding edge: width 300, padding 16 and icon 24 give left 260
            // and right 284.
            rightDrawable.setBounds(getWidth() - rightIntrinsicWidth - paddingRight,
                    getHeight()/2 - intrinsicHeight / 2,
                    getWidth() - paddingRight, getHeight() / 2 + intrinsicHeight / 2);
            rightDrawable.draw(canvas);
        }

        // Draw left text
        if (!TextUtils.isEmpty(leftText)) {
            // The caption starts after the left padding, the icon and the gap, for example 16 + 24
            // + 8 = 48.
            int delta = paddingLeft + leftIconPadding + leftIntrinsicWidth;
            paint.setColor(leftTextColor);
            paint.setTextSize(leftTextSize);
            paint.setTextAlign(Paint.Align.LEFT);

            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline centers the ascent-to-descent box. Ascent is negative, so height 48,
            // ascent -15 and descent 4 give y = (48 + 15 - 4) / 2 = 29.5.
            float y = (getHeight() - fm.ascent - fm.descent) / 2;

            canvas.drawText(leftText, 0, leftText.length(), delta, y, paint);
        }

        // Draw right text
        if (!TextUtils.isEmpty(rightText)) {
            int delta =  paddingRight + rightIconPadding + rightIntrinsicWidth;
            paint.setColor(rightTextColor);
            paint.setTextSize(rightTextSize);
            // With RIGHT alignment, x is where the text ends, so the caption grows leftward from
            // getWidth() - delta.
            paint.setTextAlign(Paint.Align.RIGHT);

            Paint.FontMetrics fm = paint.getFontMetrics();
            float y = (getHeight() - fm.ascent - fm.descent) / 2;

            canvas.drawText(rightText, 0, rightText.length(), getWidth() - delta, y, paint);
        }
    }

    /**
     * Sets the text for the left side of the view.
     *
     * @param text To display.
     */
    public void setLeftText(CharSequence text) {
        leftText = text;
        // Redraw
        invalidate();
    }

    /**
     * Sets the text for the left side of the view.
     *
     * @param id The text resource identifier.
     */
    public void setLeftText(int id) {
        // Uses the Resources cached in readAttributes.
        setLeftText(resources.getString(id));
    }

    /**
     * Sets the text for the right side of the view.
     *
     * @param text To display.
     */
    public void setRightText(CharSequence text) {
        rightText = text;
        // Redraw
        invalidate();
    }

    /**
     * Sets the text for the right side of the view.
     *
     * @param id The text resource identifier.
     */
    public void setRightText(int id) {
        setRightText(resources.getString(id));
    }

    /**
     * Sets an icon for the left side of the view.
     *
     * @param id Icon drawable resource identifier.
     */
    public void setLeftIcon(int id) {
        leftIcon = id;
        // Redraw
        invalidate();
    }

    /**
     * Sets an icon for the right side of the view.
     *
     * @param id Icon drawable resource identifier.
     */
    public void setRightIcon(int id) {
        rightIcon = id;
        // Redraw
        invalidate();
    }

    /**
     * Set the color of the right side text.
     *
     * @param id Color resource identifier.
     */
    public void setRightTextColor(int id) {
        // id is a color resource, resolved here to an ARGB value. The color applies the next time
        // the view draws.
        rightTextColor = ContextCompat.getColor(getContext(), id);
    }

    /**
     * Set the numeric color value of the right side text.
     *
     * @param color Numeric color value
     */
    public void setRightTextColorValue(int color) {
        rightTextColor = color;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // View returns state only when the view has an id and saving is enabled.
        Parcelable superState = super.onSaveInstanceState();

        Bundle state = new Bundle();
        state.putParcelable("superState", superState);

        // Left view state
        state.putCharSequence("leftText", leftText);
        // The keys must match the strings read in onRestoreInstanceState. Note the underscore in
        // "left_textColor" and "right_textColor".
        state.putInt("left_textColor", leftTextColor);
        state.putFloat("leftTextSize", leftTextSize);
        state.putInt("leftIcon", leftIcon);
        state.putInt("leftIconPadding", leftIconPadding);

        // Right view state
        state.putCharSequence("rightText", rightText);
        state.putInt("right_textColor", rightTextColor);
        state.putFloat("rightTextSize", rightTextSize);
        state.putInt("rightIcon", rightIcon);
        state.putInt("rightIconPadding", rightIconPadding);

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unpacked. Any other Parcelable goes
        // straight to View.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // Left view state
            leftText = bundle.getCharSequence("leftText");
            // A missing key reads as 0, 0f or null. The icon drawable is reloaded from its id on
            // the next draw.
            leftIcon = bundle.getInt("leftIcon");
            leftIconPadding = bundle.getInt("leftIconPadding");
            leftTextSize = bundle.getFloat("leftTextSize");
            leftTextColor = bundle.getInt("left_textColor");

            // Right view state
            rightText = bundle.getCharSequence("rightText");
            rightIcon = bundle.getInt("rightIcon");
            rightIconPadding = bundle.getInt("rightIconPadding");
            rightTextSize = bundle.getFloat("rightTextSize");
            rightTextColor = bundle.getInt("right_textColor");

            // The nested super state must be unwrapped, because View throws if it is handed this
            // Bundle instead of its own saved state.
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

}
