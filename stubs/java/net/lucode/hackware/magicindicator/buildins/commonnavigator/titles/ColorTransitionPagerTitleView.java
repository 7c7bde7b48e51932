// Stand-in for MagicIndicator (hackware1993,
// net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView,
// with the setmSelectBold switch of the copy the app used), which no reachable registry serves.
// A centred one-line title in the normal colour, switching to the selected colour (and bold, when
// asked) while its page is current.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ColorTransitionPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    private int normalColor;
    private int selectedColor;
    private boolean selectBold;

    public ColorTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The colour switches at once on selection in this stub, unlike MagicIndicator's
        // ColorTransitionPagerTitleView, which blends between the two colours in onEnter and
        // onLeave as the page scrolls.
        setTextColor(selectedColor);
        if (selectBold) {
            getPaint().setFakeBoldText(true);
            invalidate();
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        if (selectBold) {
            getPaint().setFakeBoldText(false);
            invalidate();
        }
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /** Whether the title turns bold while its page is current. */
    public void setmSelectBold(boolean selectBold) {
        this.selectBold = selectBold;
    }

    private int textWidth() {
        Paint paint = getPaint();
        CharSequence text = getText();
        return text == null ? 0 : (int) paint.measureText(text.toString());
    }

    private int textHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (metrics.bottom - metrics.top);
    }

    @Override
    public int getContentLeft() {
        return getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        return getHeight() / 2 - textHeight() / 2;
    }

    @Override
    public int getContentRight() {
        return getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getHeight() / 2 + textHeight() / 2;
    }
}
