/*
 * Builds the launcher screen entirely in code: a two-column RecyclerView grid, filled by
 * TemplateAdapter and set as the whole content view, whose pick callback shows the chosen
 * template's text in a short toast.
 */
package bratelor.techStudio.constructionlogomaker;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The launcher: the template grid, two cards a row. Picking a template shows its name.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is read once here and handed to the adapter; nothing in this activity
        // updates it later.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new TemplateAdapter(this, isPortrait, (bg, logo, txt, font, color, marg, txsize, position) ->
                Toast.makeText(this, txt, Toast.LENGTH_SHORT).show()));
        setContentView(recyclerView);
    }
}
