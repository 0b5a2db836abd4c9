/*
 * Feeds a RecyclerView with logo templates drawn from a fixed in-memory table, where each row
 * gives a background, a logo, sample text, the text's styling and a locked flag.
 * onCreateViewHolder inflates template_item into a TemplateHolder. onBindViewHolder shows a lock
 * overlay for locked rows and a progress layer, then fills in images, text, color, size, font and
 * bottom margin from the row one second later. Tapping a locked row's overlay offers a rewarded
 * ad, and a completed ad clears that row's flag in the table. Tapping the background image hands
 * the row's values, with dimensions turned into pixels, to the OnclickListener given at
 * construction.
 */
package bratelor.techStudio.constructionlogomaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardItem;

import bratelor.techStudio.constructionlogomaker.AdsWorking.RewardedAdManager;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateHolder> {
    Context context;
    boolean isPortrait;
    OnclickListener listener;
    /**
     * The binding code casts by column index: 0 and 1 are drawable ids, 2 the text, 3 a color
     * resource, 4 a font resource, 5 and 6 dimension resources, and 7 a Boolean. Adding or
     * reordering columns therefore breaks every cast. Seven of the 21 rows start locked. The array
     * belongs to this adapter instance, so an unlock written into it lasts only as long as the
     * adapter does.
     */
    Object[][] templist = new Object[][]{
            //bg, logo, text, color, font, bottom margin, text size, locked
            {R.drawable.sticker_transparent, 0, "Empty", R.color.white, R.font.font1, com.intuit.sdp.R.dimen._50sdp, com.intuit.sdp.R.dimen._9sdp,false},

            {R.drawable.bg1, R.drawable.lg18, "Pinnacle Builders", R.color.black, R.font.font1, com.intuit.sdp.R.dimen._23sdp, com.intuit.sdp.R.dimen._8sdp,true},
            {R.drawable.bg12, R.drawable.lg24, "Foundation Masters", R.color.white, R.font.font11, com.intuit.sdp.R.dimen._10sdp, com.intuit.sdp.R.dimen._9sdp,false},
            {R.drawable.bg9, R.drawable.lg17, "Skyline Constructors", R.color.white, R.font.font4, com.intuit.sdp.R.dimen._33sdp, com.intuit.sdp.R.dimen._5sdp,false},
            {R.drawable.bg11, R.drawable.lg15, "Urban Apex", R.color.white, R.font.font5, com.intuit.sdp.R.dimen._1sdp, com.intuit.sdp.R.dimen._8sdp,false},
            {R.drawable.bg3, R.drawable.lg23, "Brick & Beam Co.", R.color.black, R.font.font3, com.intuit.sdp.R.dimen._15sdp, com.intuit.sdp.R.dimen._9sdp,true},
            {R.drawable.bg2, R.drawable.lg5, "StoneEdge Creations", R.color.white, R.font.font1, com.intuit.sdp.R.dimen._10sdp, com.intuit.sdp.R.dimen._7sdp,false},
            {R.drawable.bg1, R.drawable.lg10, "Crestline Construction", R.color.black, R.font.font3, com.intuit.sdp.R.dimen._25sdp, com.intuit.sdp.R.dimen._10sdp,false},
            {R.drawable.bg17, R.drawable.lg11, "Summit Builders", R.color.black, R.font.font3, com.intuit.sdp.R.dimen._25sdp, com.intuit.sdp.R.dimen._10sdp,false},
            {R.drawable.bg13, R.drawable.lg14, "Ironclad Construction", R.color.white, R.font.font9, com.intuit.sdp.R.dimen._15sdp, com.intuit.sdp.R.dimen._8sdp,false},
            {R.drawable.bg10, R.drawable.lg16, "Everest Builders", R.color.white, R.font.font40, com.intuit.sdp.R.dimen._10sdp, com.intuit.sdp.R.dimen._7sdp,false},
            {R.drawable.bg7, R.drawable.lg19, "Golden Hammer Co.", R.color.darkgreen, R.font.font8, com.intuit.sdp.R.dimen._5sdp, com.intuit.sdp.R.dimen._10sdp,true},
            {R.drawable.bg5, R.drawable.lg21, "Vertex Builders", R.color.black, R.font.font3, com.intuit.sdp.R.dimen._15sdp, com.intuit.sdp.R.dimen._10sdp,true},
            {R.drawable.bg14, R.drawable.lg13, "Cornerstone Construction", R.color.blue, R.font.font5, com.intuit.sdp.R.dimen._10sdp, com.intuit.sdp.R.dimen._8sdp,false},
            {R.drawable.bg4, R.drawable.lg22, "Titan Contractors", R.color.white, R.font.font1, com.intuit.sdp.R.dimen._20sdp, com.intuit.sdp.R.dimen._7sdp,false},
            {R.drawable.bg13, R.drawable.lg9, "Blue Horizon Builders", R.color.red, R.font.font8, com.intuit.sdp.R.dimen._10sdp, com.intuit.sdp.R.dimen._9sdp,false},
            {R.drawable.bg6, R.drawable.lg20, "PeakStone Developers", R.color.white, R.font.font11, com.intuit.sdp.R.dimen._15sdp, com.intuit.sdp.R.dimen._7sdp,true},
            {R.drawable.bg16, R.drawable.lg12, "SolidGround Builders", R.color.white, R.font.font9, com.intuit.sdp.R.dimen._10sdp, com.intuit.sdp.R.dimen._7sdp,false},
            {R.drawable.bg17, R.drawable.lg7, "RidgeLine Builders", R.color.white, R.font.font4, com.intuit.sdp.R.dimen._20sdp, com.intuit.sdp.R.dimen._6sdp,true},
            {R.drawable.bg10, R.drawable.lg1, "Atlas Constructors", R.color.white, R.font.font5, com.intuit.sdp.R.dimen._10sdp, com.intuit.sdp.R.dimen._8sdp,false},
            {R.drawable.bg11, R.drawable.lg6, "Unity Builders", R.color.white, R.font.font4, com.intuit.sdp.R.dimen._15sdp, com.intuit.sdp.R.dimen._5sdp,true},

    };


    /**
     * isPortrait is kept only to pass on to each TemplateHolder. listener is called on background
     * taps without a null check, so it must be supplied.
     */
    public TemplateAdapter(Context context, boolean isPortrait, OnclickListener listener) {
        this.context = context;
        this.isPortrait = isPortrait;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TemplateHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.template_item, parent, false), isPortrait);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull TemplateHolder holder, @SuppressLint("RecyclerView") int position) {

        // A locked row gets the overlay plus a listener that opens the unlock dialog. An unlocked
        // row only hides the overlay, which a recycled holder may still show from an earlier
        // locked row.
        if((Boolean) templist[position][7]) {
            holder.proLayout.setVisibility(View.VISIBLE);
            holder.proLayout.setOnClickListener(v -> {
                        new AlertDialog.Builder(context)
                                .setTitle("Watch Ad to Unlock")
                                .setMessage("Watch a short ad to unlock this premium template.")
                                .setPositiveButton("Yes", (dialog, which) -> {
                                    // Only the two outcomes below are handled, so nothing in the
                                    // row changes unless the ad reports completion.
                                    RewardedAdManager.showAd(context, new RewardedAdManager.RewardedAdListener() {
                                        @Override
                                        public void onAdCompleted(RewardItem item) {
                                            Toast.makeText(context, "Template Unlocked!", Toast.LENGTH_SHORT).show();
                                            // The overlay is hidden on this holder directly, and
                                            // clearing the flag makes later binds of this position
                                            // take the unlocked branch.
                                            holder.proLayout.setVisibility(View.GONE);
                                            templist[position][7] = false; // Prevent future ad requests for this item
                                        }

                                        @Override
                                        public void onAdNotAvailable() {
                                            Toast.makeText(context, "Ad not ready. Please try again later.", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }).setNegativeButton("No", null)  // Cancel the dialog
                                .show();

                    }
            );

        }else{
            holder.proLayout.setVisibility(View.GONE);
        }

        // The progress layer is shown on every bind and covers the item until the delayed runnable
        // fills it in.
        holder.progressLayout.setVisibility(View.VISIBLE);

        // Handler() uses the calling thread's looper, which is the main thread during binding, so
        // the runnable runs on the UI thread 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the holder was recycled or moved to another position within that second, this
                // stale runnable returns without touching it, since the newer bind queued its own
                // runnable.
                if (holder.getAdapterPosition() != position) return;
                holder.progressLayout.setVisibility(View.GONE);

                // thumbnail(0.5f) first shows a half-resolution version of the same image while
                // the full one loads.
                Glide.with(context).load(templist[position][0]).thumbnail(0.5f).into(holder.imageView);
                Glide.with(context).load(templist[position][1]).thumbnail(0.5f).into(holder.logoImageview);
                holder.textTv.setText(templist[position][2].toString());

                int color = (int) templist[position][3];
                holder.textTv.setTextColor(context.getColor(color));

                // getDimensionPixelSize resolves the sdp resource to whole pixels for this screen,
                // and COMPLEX_UNIT_PX applies that value unscaled, so it is not converted a second
                // time as sp.
                int size = (int) templist[position][6];
                int txsize = context.getResources().getDimensionPixelSize(size);// Convert dp to pixels
                holder.textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, txsize);

                int font = (int) templist[position][4];
                Typeface typeface = ResourcesCompat.getFont(context, font);
                holder.textTv.setTypeface(typeface);
                // Column 5 is passed as a resource id because addMarginY resolves it to pixels
                // itself.
                addMarginY(holder.textTv, (int) templist[position][5]);
            }
        }, 1000);


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Arguments follow the listener's parameter order, so font (column 4) comes before
                // color (column 3). The margin is doubled relative to the preview, so a margin
                // resolving to 30 px reaches the listener as 60. The text size is passed as
                // resolved.
                listener.onClick((int) templist[position][0], (int) templist[position][1], (String) templist[position][2],
                        (int) templist[position][4],
                        (int) templist[position][3],
                        context.getResources().getDimensionPixelSize((int)templist[position][5])*2,
                        context.getResources().getDimensionPixelSize((int)templist[position][6]),
                        position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count stays at the table's 21 rows, because rows are only modified and never added
        // or removed.
        return templist.length;
    }

    /**
     * bg and logo are drawable ids. marg and txsize are already in pixels.
     */
    public interface OnclickListener {
        void onClick(int bg, int logo, String txt, int font, int color ,int marg,int txsize, int position);
    }


    /**
     * Takes a dimension resource id, not pixels. The cast assumes the parent gives the TextView
     * MarginLayoutParams, and when no params are set yet the margin is skipped.
     */
    private void addMarginY(TextView tv, int value) {
        Context context = tv.getContext();
        int marginDesired = context.getResources().getDimensionPixelSize(value);
        // Get the existing LayoutParams
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        // Check if layoutParams is not null and set bottom margin
        if (layoutParams != null) {
            // Setting the params back requests a new layout so the changed margin takes effect;
            // assigning the field alone would not.
            layoutParams.bottomMargin = marginDesired;
            // Set the updated LayoutParams back to the TextView
            tv.setLayoutParams(layoutParams);
        }
    }

}
