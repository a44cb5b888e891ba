/*
 * Builds the main screen header by inflating its layout straight into this RelativeLayout and
 * keeping the action button, logo and photo image views found in it. The one-argument constructor
 * delegates to the two-argument one, so all setup runs in a single place. setTakePhotoBg later
 * toggles the photo view together with its drawable.
 */
package com.ixvatra.security.newmain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yh.android.speed.R;

public class MainHeaderView extends RelativeLayout {
	private Button actionButton;
	private ImageView logoView;
	
	private ImageView takePhotoView;

	public MainHeaderView(Context context) {
		this(context, null);
	}

	public MainHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.gt, this);

		actionButton = (Button) findViewById(R.id.a6m);
		logoView = (ImageView) findViewById(R.id.a6n);
		setGravity(14);
		setBackgroundResource(R.drawable.fl);
		takePhotoView = (ImageView) findViewById(R.id.a6q);
	}

	@Override
	public String toString() {
		return "MainHeaderView";
	}

	/**
	 * 设置拍照的背景图片
	 * @param drawable 非空设置图片并显示按钮，空则不显示。
	 */
	public void setTakePhotoBg(Drawable drawable){
		// If the layout has no photo view, the call is silently ignored.
		if(takePhotoView != null){
			if(drawable != null){
				takePhotoView.setVisibility(VISIBLE);
				takePhotoView.setImageDrawable(drawable);
			}else{
				takePhotoView.setVisibility(GONE);
			}
		}
	}

}
