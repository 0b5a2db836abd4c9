/*
 * Robolectric tests of the real MainActivity grid: a card's spinner and then its content, the
 * toast on picking, the exact arguments handed to the pick listener, and the watch-an-ad unlock
 * flow through its dialog. start builds a fresh activity before each test and takes the grid as
 * the content view's only child. card looks up holders by adapter position and returns null for
 * any position that is not laid out.
 */
package bratelor.techStudio.constructionlogomaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView grid;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity sets the RecyclerView itself as the content view, so it sits at child 0.
        grid = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private TemplateHolder card(int position) {
        return (TemplateHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void browsingShowsEachCardAfterItsSpinner() throws InterruptedException {
        // Position 2 must be laid out on the first screen, and before any time passes its spinner
        // shows while its background is still empty.
        assertEquals(21, grid.getAdapter().getItemCount());
        TemplateHolder card = card(2);
        assertEquals(View.VISIBLE, card.progressLayout.getVisibility());
        assertNull(card.imageView.getDrawable());

        StartMainActivity.showCards(grid);
        Resources res = activity.getResources();
        assertEquals(View.GONE, card.progressLayout.getVisibility());
        // Reads one pixel of the decoded background, so the bitmap must be larger than 32 pixels
        // on each side.
        assertEquals(0xFF33691E, ((BitmapDrawable) card.imageView.getDrawable()).getBitmap().getPixel(32, 32));
        assertNotNull(card.logoImageview.getDrawable());
        assertEquals("Foundation Masters", card.textTv.getText().toString());
        assertEquals(activity.getColor(R.color.white), card.textTv.getCurrentTextColor());
        assertEquals(res.getDimensionPixelSize(com.intuit.sdp.R.dimen._9sdp), card.textTv.getTextSize(), 0.01f);
        assertNotNull(card.textTv.getTypeface());
        assertSame(ResourcesCompat.getFont(activity, R.font.font11), card.textTv.getTypeface());
        assertEquals(res.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp),
                ((ViewGroup.MarginLayoutParams) card.textTv.getLayoutParams()).bottomMargin);
        // Cards are square at half the screen width by integer division, so a screen width of 1081
        // expects 540.
        int half = res.getDisplayMetrics().widthPixels / 2;
        assertEquals(half, card.othersCardView.getWidth());
        assertEquals(half, card.othersCardView.getHeight());
    }

    @Test
    public void pickingACardToastsItsName() {
        // Card 2 has no lock, so the click reaches MainActivity's toast lambda.
        card(2).imageView.performClick();
        assertEquals("Foundation Masters", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingHandsOnTheRowFontBeforeColourAndSizesInPixels() {
        // Holds the eight listener arguments in order for a single list comparison; the holder is
        // created and bound at position 13 outside the grid.
        Object[] picked = new Object[8];
        TemplateAdapter adapter = new TemplateAdapter(activity, true, (bg, logo, txt, font, color, marg, txsize, position) ->
                System.arraycopy(new Object[]{bg, logo, txt, font, color, marg, txsize, position}, 0, picked, 0, 8));
        TemplateHolder holder = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(holder, 13);
        holder.imageView.performClick();

        Resources res = activity.getResources();
        // The margin is expected as twice _10sdp and the text size as _8sdp, both in pixels, while
        // the font and colour stay resource ids.
        assertEquals(java.util.Arrays.asList(R.drawable.bg14, R.drawable.lg13, "Cornerstone Construction", R.font.font5, R.color.blue,
                res.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp) * 2, res.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp), 13),
                java.util.Arrays.asList(picked));
    }

    @Test
    public void watchingAnAdUnlocksALockedCard() {
        TemplateHolder locked = card(1);
        assertEquals(View.VISIBLE, locked.proLayout.getVisibility());
        assertEquals(View.GONE, card(2).proLayout.getVisibility());

        answerUnlockDialog(locked, AlertDialog.BUTTON_NEGATIVE);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, locked.proLayout.getVisibility());

        // Nothing has been primed with fill yet, so no ad loads; the test expects the not-ready
        // toast and the lock kept.
        answerUnlockDialog(locked, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ad not ready. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, locked.proLayout.getVisibility());

        // fill primes exactly one ad for the next RewardedAd.load, which clears it again, and show
        // pays the reward at once.
        RewardedAd.fill(10, "coins");
        answerUnlockDialog(locked, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Template Unlocked!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, locked.proLayout.getVisibility());

        // Rebinding position 1 checks that the unlock outlives a fresh bind, not just the view
        // that was hidden.
        grid.getAdapter().notifyItemChanged(1);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(View.GONE, card(1).proLayout.getVisibility());
    }

    private void answerUnlockDialog(TemplateHolder card, int button) {
        card.proLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Watch Ad to Unlock", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        // Lets work posted by the click run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }
}
