// Stand-in for q.rorbin QBadgeView: a small round label laid over its target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();

    public QBadgeView(Context context) {
        super(context);
        background.setColor(Color.RED);
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setBadgePadding(4, true);
        setVisibility(GONE);
    }

    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) return this;
        FrameLayout box;
        if (parent instanceof Container) {
            box = (FrameLayout) parent;
            for (int i = box.getChildCount() - 1; i >= 0; i--) {
                if (box.getChildAt(i) != target) box.removeViewAt(i);
            }
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            box = new Container(getContext());
            parent.addView(box, index, lp);
            box.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        box.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        // Any gravity is accepted here. The library's setBadgeGravity throws an
        // IllegalStateException for combinations other than the corner, edge-center and center
        // gravities it lists.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
            requestLayout();
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        // Negative numbers hide the badge in this stub. In the library only 0 hides it, and a
        // negative number shows a plain dot.
        return setBadgeText(number <= 0 ? null : number > 99 ? "99+" : String.valueOf(number));
    }

    @Override
    public Badge setBadgeText(String text) {
        setText(text);
        // An empty string hides the badge here, whereas the library draws an empty text as a small
        // dot.
        setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int p = (int) (isDpValue ? padding * getResources().getDisplayMetrics().density : padding);
        setPadding(p * 2, p / 2, p * 2, p / 2);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }
    }
}
