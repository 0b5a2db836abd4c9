/*
 * Holds the views of one template_item row for TemplateAdapter, looking up the images, text,
 * progress layer, lock overlay and card once per inflation so that binding does not search the
 * view tree again. The constructor also paints the card black and passes the image-loading layout
 * to LayoutAdjuster with the value 2.
 */
package bratelor.techStudio.constructionlogomaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bratelor.techStudio.constructionlogomaker.Extras.LayoutAdjuster;

class TemplateHolder extends RecyclerView.ViewHolder {


    ImageView imageView,logoImageview;
    RelativeLayout progressLayout,proLayout;
    TextView textTv;
    CardView othersCardView;

    public TemplateHolder(@NonNull View itemView, boolean isPortrait) {
        super(itemView);
        imageView = itemView.findViewById(R.id.bgIv);
        textTv = itemView.findViewById(R.id.textTv);
        progressLayout = itemView.findViewById(R.id.progressLayout);
        logoImageview =itemView.findViewById(R.id.logoIv);
        othersCardView =itemView.findViewById(R.id.othersCardView);
        proLayout =itemView.findViewById(R.id.proContentLayout);

        // Resources.getColor(int) without a theme is used here, so this call carries none of the
        // adapter's API 23 requirement.
        othersCardView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.black));
        imageView.invalidate();


        new LayoutAdjuster(itemView.getContext()).adjustLayoutForChilds(itemView.findViewById(R.id.bgimageLoadLayout), 2);

    }
}
