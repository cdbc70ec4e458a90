/*
 * Wraps a Bitmap together with its size; Discard recycles the bitmap once and nulls it, while
 * width and height remain.
 */
package com.selratec.spidersolitairemax;

import android.graphics.Bitmap;

class gxtkSurface
{
	Bitmap bitmap;
	int width;
	int height;
	gxtkSurface(Bitmap bitmap){
		this.bitmap=bitmap;
		this.width=bitmap.getWidth();
		this.height=bitmap.getHeight();
	}
	int Width(){
		return width;
	}
	int Height(){
		return height;
	}
	int Discard(){
		if(bitmap!=null){
			bitmap.recycle();
			bitmap=null;
		}
		return 0;
	}
}
