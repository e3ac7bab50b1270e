/*
 * Shows a grid of images supplied by ImageAdapter. Tapping an item starts FullWallpaperActivity
 * with the tapped position as the int extra "id", which that screen uses to index mThumbIds2. When
 * a network is available at creation, a posted runnable creates an Airpush and calls
 * startSmartWallAd and startIconAd.
 */
package com.taltemex.narutomemorygame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ZEByNJQgG.rYmyGbXiY112028.Airpush;

public class WallpaperActivity extends TemplateActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.layout_wallpaper);
        
        GridView gridView = (GridView) findViewById(R.id.grid_view);

        // Instance of ImageAdapter Class
        gridView.setAdapter(new ImageAdapter(this));

        if (this.isNetworkAvailable()) 
        {
        	// Posting defers the calls until after onCreate returns, on the main thread.
        	this.handler.post(new Runnable() 
        	{
                @Override
                public void run() 
                {
                        airpush = new Airpush(WallpaperActivity.this);
                        
                        airpush.startSmartWallAd();

                        airpush.startIconAd();
                    }
            });
        }
        
        /**
         * On Click event for Single Gridview Item
         * */
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                Intent i = new Intent(getApplicationContext(), FullWallpaperActivity.class);

                // The key "id" must match the key FullWallpaperActivity reads with getInt.
                i.putExtra("id", position);
                
                startActivity(i);
            }
        });
    }
}
