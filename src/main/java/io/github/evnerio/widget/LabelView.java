/*
 * Builds a TextView's shown text from its plain text plus up to four styled extras: a left prefix
 * and a right suffix on the same line, a top line above and a bottom line below. setText stores
 * the plain text, then wraps it with prependStyled and appendStyled, each of which styles the
 * added piece through createStyledText. getText returns the plain text, so each text setter can
 * rebuild the whole display from it without stacking the extras twice.
 */
package io.github.evnerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;

import com.galvatro.xiangyou.app.R;

/**
 * A TextView that applies style to different parts of a text separately.
 * This view can be used to make a TextView with a SpannableString, for
 * example, where some parts of the text have a different typography
 * config from other.
 *
 */
public class LabelView extends AppCompatTextView {

    private CharSequence leftText;
    private CharSequence topText;
    private CharSequence rightText;
    private CharSequence bottomText;

    private int leftTextAppearance;
    private int topTextAppearance;
    private int rightTextAppearance;
    private int bottomTextAppearance;

    private CharSequence originalText;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        leftText = a.getText(R.styleable.LabelView_labelLeftText);
        topText = a.getText(R.styleable.LabelView_labelTopText);
        rightText = a.getText(R.styleable.LabelView_labelRightText);
        bottomText = a.getText(R.styleable.LabelView_labelBottomText);

        int defAppearance = R.style.TextAppearance_AppCompat;
        leftTextAppearance = a.getResourceId(R.styleable.LabelView_labelLeftTextAppearance, defAppearance);
        topTextAppearance = a.getResourceId(R.styleable.LabelView_labelTopTextAppearance, defAppearance);
        rightTextAppearance = a.getResourceId(R.styleable.LabelView_labelRightTextAppearance, defAppearance);
        bottomTextAppearance = a.getResourceId(R.styleable.LabelView_labelBottomTextAppearance, defAppearance);

        a.recycle();

        // If the superclass constructor already set text through this override, the extras were
        // still null at that point; calling setText again here applies the extras that were just
        // loaded.
        setText(super.getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The plain text goes in first; if the composed text ends up empty, the second call below
        // is skipped and this one stands.
        super.setText(text, type);

        originalText = text;

        if (!TextUtils.isEmpty(leftText)) {
            text = prependStyled(leftText.toString(), text, leftTextAppearance);
        }

        if (!TextUtils.isEmpty(rightText)) {
            text = appendStyled(text, rightText.toString(), rightTextAppearance);
        }

        // Top and bottom are added after left and right so the prefix and suffix stay on the
        // middle line; for text "5" with left "$", right "USD" and top "Price" the result is
        // "Price\n$5USD".
        if (!TextUtils.isEmpty(topText)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder("\n").append(text);
            text = prependStyled(topText.toString(), ssb, topTextAppearance);
        }

        if (!TextUtils.isEmpty(bottomText)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(text).append("\n");
            text = appendStyled(ssb, bottomText.toString(), bottomTextAppearance);
        }

        if (!TextUtils.isEmpty(text)) {
            super.setText(text, type);
        }
    }

    private CharSequence prependStyled(CharSequence prefix, CharSequence text, int style) {
        SpannableString styledPrefix = createStyledText(getContext(), prefix, style);
        SpannableStringBuilder ssb = new SpannableStringBuilder(styledPrefix).append(text);

        // subSequence copies the builder's characters and spans into a separate CharSequence.
        CharSequence newText = ssb.subSequence(0, ssb.length());

        return newText;
    }

    private CharSequence appendStyled(CharSequence text, CharSequence suffix, int style) {
        SpannableString styledSuffix = createStyledText(getContext(), suffix, style);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text).append(styledSuffix);

        CharSequence newText = ssb.subSequence(0, ssb.length());

        return newText;
    }

    public SpannableString createStyledText(Context context, CharSequence text, int style) {
        SpannableString ss = new SpannableString(text);

        // Create the span with the custom text appearance and use it
        TextAppearanceSpan txtSpan = new TextAppearanceSpan(context, style);
        // The span covers exactly this piece, so the plain text next to it keeps the view's own
        // appearance.
        ss.setSpan(txtSpan, 0, text.length(), 0);

        return ss;
    }

    @Override
    public CharSequence getText() {
        return originalText;
    }

    /**
     * Appearance setters only store the resource; the new style shows the next time setText runs,
     * such as after one of the text setters.
     */
    public void setLeftTextAppearance(int leftTextAppearance) {
        this.leftTextAppearance = leftTextAppearance;
    }

    /**
     * Rebuilds from the plain text returned by getText, so the previous left prefix is not carried
     * over.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        setText(getText());
    }

    public void setTopTextAppearance(int topTextAppearance) {
        this.topTextAppearance = topTextAppearance;
    }

    public void setTopText(String topText) {
        this.topText = topText;
        setText(getText());
    }

    public void setBottomTextAppearance(int bottomTextAppearance) {
        this.bottomTextAppearance = bottomTextAppearance;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        setText(getText());
    }

    public void setRightTextAppearance(int rightTextAppearance) {
        this.rightTextAppearance = rightTextAppearance;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        setText(getText());
    }

}
