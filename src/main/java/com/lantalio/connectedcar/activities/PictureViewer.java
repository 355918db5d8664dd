/*
 * Shows a single image whose location arrives as the "PATH" extra. createIntent packs the path
 * into the extras. onCreate builds a loader, reads the path, inflates the layout and, only when a
 * path is present, loads the image into image_view.
 */
package com.lantalio.connectedcar.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

public class PictureViewer extends AbstractRootAppCompatActivity {

    private String path;

    private Picasso picasso;

    /**
     * A null path is stored as is, and the viewer then shows an empty image view.
     */
    public static Intent createIntent(String path, Context context) {

        Intent intent = new Intent(context, PictureViewer.class);

        Bundle extras = new Bundle();
        extras.putString("PATH", path);
        intent.putExtras(extras);

        return intent;
    }

    /**
     * Builds a new loader on each onCreate and registers a callback. When a load fails, the
     * callback gets the URI and the exception and passes them on with a message containing the
     * URI's path.
     */
    private Picasso buildImageLoader() {
        Picasso.Builder builder = new Picasso.Builder(this);
        builder.listener((picasso, uri, exception) -> timber.log.Timber.d(exception, "Failed at loading image from URI = %s", uri.getPath()));
        return builder.build();
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        picasso = buildImageLoader();

        Bundle extras = this.getIntent().getExtras();

        // Extras are null when the activity is started without createIntent, and path then stays
        // null.
        if(extras != null) {
            path = extras.getString("PATH", null);
        }


        setContentView(R.layout.activity_picture_viewer);
        ImageView imageView = findViewById(R.id.image_view);

        // With no path, nothing is requested and the image view stays blank.
        if(this.path != null) {
            picasso.load(this.path).into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        picasso.shutdown();
        super.onDestroy();
    }
}
