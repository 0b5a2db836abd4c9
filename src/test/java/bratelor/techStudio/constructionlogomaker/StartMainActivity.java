/*
 * A Robolectric entry point that starts MainActivity, waits for its cards and prints one line per
 * laid-out card: its size, position, text, colour, text size, whether the background and logo
 * loaded, and its lock state. MainActivityTest shares showCards to let the spinner delay pass and
 * the backgrounds arrive before it reads any card.
 */
package bratelor.techStudio.constructionlogomaker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: MainActivity in Robolectric, its host here, printing the cards on screen. */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivity {

    /** Waits out the cards' 1000 ms spinner, then for Glide to put in every background. */
    static void showCards(RecyclerView grid) throws InterruptedException {
        // Advancing the clock alone can still leave a background missing, hence the per-card
        // polling below.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        for (int i = 0; i < grid.getChildCount(); i++) {
            TemplateHolder card = (TemplateHolder) grid.getChildViewHolder(grid.getChildAt(i));
            // Polls each visible card up to 500 times at 10 ms, about five seconds, idling the
            // looper so posted results apply; a card still empty after that is left as is and
            // prints as none.
            for (int wait = 0; wait < 500 && card.imageView.getDrawable() == null; wait++) {
                Thread.sleep(10);
                shadowOf(getMainLooper()).idle();
            }
        }
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        showCards(grid);
        System.out.println(activity.getTitle() + ": " + grid.getAdapter().getItemCount() + " templates, "
                + grid.getChildCount() + " on screen");
        // Only children currently attached to the grid are printed, so the count can be below the
        // adapter's item count.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TemplateHolder card = (TemplateHolder) grid.getChildViewHolder(grid.getChildAt(i));
            System.out.printf("card %d %dx%d at (%d,%d): \"%s\" colour #%08X %.0fpx, background %s, logo %s%s%n",
                    card.getAdapterPosition(), card.othersCardView.getWidth(), card.othersCardView.getHeight(),
                    (int) card.itemView.getX(), (int) card.itemView.getY(), card.textTv.getText(),
                    card.textTv.getCurrentTextColor(), card.textTv.getTextSize(),
                    card.imageView.getDrawable() != null ? "shown" : "none",
                    card.logoImageview.getDrawable() != null ? "shown" : "none",
                    card.proLayout.getVisibility() == View.VISIBLE ? ", locked (PRO)" : "");
        }
    }
}
