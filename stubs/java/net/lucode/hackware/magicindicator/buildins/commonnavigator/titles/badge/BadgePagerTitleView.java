// Stand-in for MagicIndicator (hackware1993,
// net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView),
// which no reachable registry serves. A title with an optional badge view placed by the x and y
// rules against the inner title's text; with auto-cancel on, the badge goes once the title is
// selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (this.innerPagerTitleView instanceof View) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView == badgeView) {
            return;
        }
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null) {
            return;
        }
        // Only a content-right x rule and a content-top y rule move the badge here. Any other
        // anchor, or no rule, leaves the badge where FrameLayout placed it, at the top left.
        // MagicIndicator's BadgePagerTitleView places the badge for every anchor.
        if (xBadgeRule != null && xBadgeRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT) {
            badgeView.offsetLeftAndRight(getContentRight() + xBadgeRule.getOffset() - badgeView.getLeft());
        }
        if (yBadgeRule != null && yBadgeRule.getAnchor() == BadgeAnchor.CONTENT_TOP) {
            badgeView.offsetTopAndBottom(getContentTop() + yBadgeRule.getOffset() - badgeView.getTop());
        }
    }

    private View innerView() {
        return innerPagerTitleView instanceof View ? (View) innerPagerTitleView : null;
    }

    @Override
    public int getContentLeft() {
        View inner = innerView();
        if (inner instanceof IMeasurablePagerTitleView) {
            return inner.getLeft() + ((IMeasurablePagerTitleView) inner).getContentLeft();
        }
        return inner == null ? 0 : inner.getLeft();
    }

    @Override
    public int getContentTop() {
        View inner = innerView();
        if (inner instanceof IMeasurablePagerTitleView) {
            return inner.getTop() + ((IMeasurablePagerTitleView) inner).getContentTop();
        }
        return inner == null ? 0 : inner.getTop();
    }

    @Override
    public int getContentRight() {
        View inner = innerView();
        if (inner instanceof IMeasurablePagerTitleView) {
            return inner.getLeft() + ((IMeasurablePagerTitleView) inner).getContentRight();
        }
        return inner == null ? getWidth() : inner.getRight();
    }

    @Override
    public int getContentBottom() {
        View inner = innerView();
        if (inner instanceof IMeasurablePagerTitleView) {
            return inner.getTop() + ((IMeasurablePagerTitleView) inner).getContentBottom();
        }
        return inner == null ? getHeight() : inner.getBottom();
    }
}
