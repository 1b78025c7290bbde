/*
 * Shows a fixed label at the start of an editable text field. onDraw paints the label over the
 * field's left padding, and getCompoundPaddingLeft widens that padding by the label's measured
 * width plus labelPadding, so typed text starts after the label. The constructor reads the label
 * text, spacing, color and size from attributes and prepares labelPaint, which both the drawing
 * and the measuring use.
 */
package io.github.evnerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.galvatro.xiangyou.app.R;

public class LabelEditText extends AppCompatEditText {

    private String fixedText;
    private Paint labelPaint;

    private float labelPadding;
    private float labelTextSize;
    private int labelColor;


    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults
        float defaultLabelPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
        int defaultColor = new TextView(context).getCurrentTextColor();
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics());

        // Styleables
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);
        fixedText = a.getString(R.styleable.LabelEditText_labelFixedText);
        labelPadding = a.getDimension(R.styleable.LabelEditText_labelPadding, defaultLabelPadding);
        labelColor = a.getColor(R.styleable.LabelEditText_labelColor, defaultColor);
        labelTextSize = a.getDimension(R.styleable.LabelEditText_labelSize, defaultTextSize);
        a.recycle();

        // The label draws with a copy of the TextView's paint, so its color and size leave the
        // typed text's paint as it is.
        labelPaint = new Paint(getPaint());
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(fixedText)) {
            Paint.FontMetrics fm = labelPaint.getFontMetrics();

            // Baseline that centers the label vertically: ascent is negative, so with a height of
            // 100, ascent -20 and descent 5 the baseline is (100 + 20 - 5) / 2 = 57.5.
            float y = (getMeasuredHeight() - fm.ascent - fm.descent) / 2;

            // Adding getScrollX keeps the label at the same place on screen when the field's
            // content scrolls horizontally.
            canvas.drawText(fixedText, getScrollX() + getPaddingLeft(), y, labelPaint);
        }
    }

    private int getLabelTextWidth() {
        // The width is measured with the label's paint and truncated to int. It is 0 when there is
        // no label.
        return !TextUtils.isEmpty(fixedText) ? (int) labelPaint.measureText(fixedText) : 0;
    }

    @Override
    public int getCompoundPaddingLeft() {
        // Example: a 40px label and 8px labelPadding add 48px to the inherited left padding, which
        // moves where the typed text begins.
        return super.getCompoundPaddingLeft() + getLabelTextWidth() + (int) labelPadding;
    }

}
