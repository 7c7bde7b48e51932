// Stand-in for AndroidTagView (whilu, co.lujun.androidtagview.TagContainerLayout), which no
// reachable registry serves. Written from the app's calls: shows its tags left to right, wrapping
// onto new lines, and reports taps, long presses and cross taps with the tag's position. Crosses
// are on when the layout sets the app attribute tag_enable_cross to true.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final List<String> tags = new ArrayList<>();
    private final int horizontalInterval;
    private final int verticalInterval;
    private final boolean enableCross;
    private Typeface tagTypeface;
    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalInterval = (int) (5 * density + 0.5f);
        verticalInterval = (int) (5 * density + 0.5f);
        // Only tag_enable_cross is read from the layout. The library also reads attributes such as
        // horizontal_interval and vertical_interval, which this stub ignores, so the gaps stay at
        // 5dp.
        enableCross = readBooleanAttr(context, attrs, "tag_enable_cross");
    }

    private static boolean readBooleanAttr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return false;
        }
        int attrId = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrId == 0) {
            return false;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == attrId) {
                return attrs.getAttributeBooleanValue(i, false);
            }
        }
        return false;
    }

    public void addTag(String text) {
        tags.add(text);
        addView(createTagView(text));
    }

    public void removeTag(int position) {
        // An out-of-range position is ignored here, whereas the library throws.
        if (position < 0 || position >= tags.size()) {
            return;
        }
        tags.remove(position);
        removeViewAt(position);
    }

    public void removeAllTags() {
        tags.clear();
        removeAllViews();
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void setTagTypeface(Typeface typeface) {
        this.tagTypeface = typeface;
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setTypeface(typeface);
        }
    }

    /**
     * This stub has no tag selection or dragging, so onSelectedTagDrag is never called, unlike in
     * the library.
     */
    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private TagView createTagView(String text) {
        final TagView tagView = new TagView(getContext(), text, enableCross);
        if (tagTypeface != null) {
            tagView.setTypeface(tagTypeface);
        }
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(tagView);
                if (onTagClickListener == null || position < 0) {
                    return;
                }
                if (tagView.isCrossTouched()) {
                    onTagClickListener.onTagCrossClick(position);
                } else {
                    onTagClickListener.onTagClick(position, tagView.getTagText());
                }
            }
        });
        tagView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = indexOfChild(tagView);
                if (onTagClickListener != null && position >= 0) {
                    onTagClickListener.onTagLongClick(position, tagView.getTagText());
                }
                return true;
            }
        });
        return tagView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), maxWidth == Integer.MAX_VALUE
                            ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + horizontalInterval + childWidth > maxWidth) {
                totalHeight += lineHeight + verticalInterval;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalInterval : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        totalHeight += lineHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalInterval;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalInterval;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
