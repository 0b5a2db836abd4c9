package bratelor.techStudio.constructionlogomaker.Extras;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Sizes the children of a layout so that count of them fit across the screen, each one square.
 */
public class LayoutAdjuster {
    Context context;

    public LayoutAdjuster(Context context) {
        this.context = context;
    }

    public void adjustLayoutForChilds(LinearLayout layout, int count) {
        int side = context.getResources().getDisplayMetrics().widthPixels / count;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.width = side;
            params.height = side;
            child.setLayoutParams(params);
        }
    }
}
