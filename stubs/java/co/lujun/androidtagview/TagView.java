// Stand-in for AndroidTagView (whilu, co.lujun.androidtagview.TagView), which no reachable
// registry serves. One rounded tag showing its text, with a "×" at its end when crosses are on;
// taps on the cross, taps elsewhere and long presses are reported through OnTagClickListener.
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressLint("ViewConstructor")
public class TagView extends AppCompatTextView {
    /**
     * The cross is appended to the text as a character, so the view's text includes it; the
     * library draws its cross apart from the tag text.
     */
    private static final String CROSS = "  \u00d7";
    private final String tagText;
    private final boolean enableCross;
    private float lastDownX;

    public TagView(Context context, String text, boolean enableCross) {
        super(context);
        this.tagText = text;
        this.enableCross = enableCross;
        float density = context.getResources().getDisplayMetrics().density;
        int horizontalPadding = (int) (10 * density + 0.5f);
        int verticalPadding = (int) (5 * density + 0.5f);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF666666);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(15 * density);
        setBackground(background);
        setText(enableCross ? text + CROSS : text);
    }

    public String getTagText() {
        return tagText;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastDownX = event.getX();
        }
        return super.onTouchEvent(event);
    }

    /** Whether the last tap fell on the cross at the tag's end. */
    boolean isCrossTouched() {
        if (!enableCross) {
            return false;
        }
        float crossWidth = getPaint().measureText(CROSS) + getPaddingRight();
        return lastDownX >= getWidth() - crossWidth;
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
