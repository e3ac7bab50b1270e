/*
 * Feeds a GridView 30 square thumbnail cells, one per position, from mThumbIds: getCount gives the
 * cell count, getView builds or reuses an ImageView for each cell, and getItem returns the
 * thumbnail's drawable id. mThumbIds2 is not read anywhere in this class.
 */
package com.taltemex.narutomemorygame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Gallery thumbnails (mThumbIds) and the matching full wallpapers (mThumbIds2), in the same order.
 */
public class ImageAdapter extends BaseAdapter
{
	/**
	 * Used only to construct new ImageViews in getView.
	 */
	private Context mContext;

	public Integer[] mThumbIds = {
		R.drawable.grid_1, R.drawable.grid_2, R.drawable.grid_3, R.drawable.grid_4, R.drawable.grid_5,
		R.drawable.grid_6, R.drawable.grid_7, R.drawable.grid_8, R.drawable.grid_9, R.drawable.grid_10,
		R.drawable.grid_11, R.drawable.grid_12, R.drawable.grid_13, R.drawable.grid_14, R.drawable.grid_15,
		R.drawable.grid_16, R.drawable.grid_17, R.drawable.grid_18, R.drawable.grid_19, R.drawable.grid_20,
		R.drawable.grid_21, R.drawable.grid_22, R.drawable.grid_23, R.drawable.grid_24, R.drawable.grid_25,
		R.drawable.grid_26, R.drawable.grid_27, R.drawable.grid_28, R.drawable.grid_29, R.drawable.grid_30
	};

	/**
	 * Indexed by the same position as mThumbIds, but getCount uses only mThumbIds' length, so both
	 * arrays must stay the same size for every grid position to have an entry here.
	 */
	public Integer[] mThumbIds2 = {
		R.drawable.wall_1, R.drawable.wall_2, R.drawable.wall_3, R.drawable.wall_4, R.drawable.wall_5,
		R.drawable.wall_6, R.drawable.wall_7, R.drawable.wall_8, R.drawable.wall_9, R.drawable.wall_10,
		R.drawable.wall_11, R.drawable.wall_12, R.drawable.wall_13, R.drawable.wall_14, R.drawable.wall_15,
		R.drawable.wall_16, R.drawable.wall_17, R.drawable.wall_18, R.drawable.wall_19, R.drawable.wall_20,
		R.drawable.wall_21, R.drawable.wall_22, R.drawable.wall_23, R.drawable.wall_24, R.drawable.wall_25,
		R.drawable.wall_26, R.drawable.wall_27, R.drawable.wall_28, R.drawable.wall_29, R.drawable.wall_30
	};

	public ImageAdapter(Context c)
	{
		this.mContext = c;
	}

	@Override
	public int getCount()
	{
		// The count comes from the thumbnail array alone, which gives 30 cells.
		return this.mThumbIds.length;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the boxed drawable id, not a Drawable; position must be 0 to 29 or the array
		// access throws.
		return this.mThumbIds[position];
	}

	@Override
	public long getItemId(int position)
	{
		// The position also serves as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled cell is one this adapter made earlier, so the cast holds; convertView is null
		// when a cell is new.
		ImageView imageView = (ImageView) convertView;

		// Crop and size are set only once, on a new view; recycled views keep them, so only the
		// image changes below.
		if (imageView == null)
		{
			imageView = new ImageView(this.mContext);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// 180 by 180 is in pixels, not density-independent units; CENTER_CROP fills that
			// square and cuts off whatever overflows it.
			imageView.setLayoutParams(new GridView.LayoutParams(180, 180));
		}

		// Set on every call, because a recycled view still shows the image of the cell it held
		// before.
		imageView.setImageResource(this.mThumbIds[position]);

		return imageView;
	}
}
