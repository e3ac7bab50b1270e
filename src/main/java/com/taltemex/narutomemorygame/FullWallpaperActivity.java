/*
 * Shows one image full screen and lets the user make it the device wallpaper. The launching Intent
 * carries the image index as the int extra "id". That index picks the drawable from
 * ImageAdapter.mThumbIds2 both for the ImageView and for WallpaperManager.setResource.
 */
package com.taltemex.narutomemorygame;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;

public class FullWallpaperActivity extends TemplateActivity
{
    private Button buttonSetWallpaper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_full_wallpaper);
        
        this.buttonSetWallpaper = (Button) findViewById(R.id.set);
        
        Intent i = getIntent();

        // getExtras() is null when the Intent has no extras, so this line throws in that case.
        // WallpaperActivity passes the tapped grid position, which must be a valid index into
        // mThumbIds2.
        final int position = i.getExtras().getInt("id");
        final ImageAdapter imageAdapter = new ImageAdapter(this);

        ImageView imageView = (ImageView) findViewById(R.id.full_image_view);
        imageView.setImageResource(imageAdapter.mThumbIds2[position]);

        buttonSetWallpaper.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) 
            {
                WallpaperManager myWallpaperManager= WallpaperManager.getInstance(getApplicationContext());
                try
                {
                    // If this throws IOException, only the stack trace is printed and no toast
                    // appears.
                    myWallpaperManager.setResource(imageAdapter.mThumbIds2[position]);

                    FullWallpaperActivity.this.showToast("Image set as wallpaper!");
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
}
