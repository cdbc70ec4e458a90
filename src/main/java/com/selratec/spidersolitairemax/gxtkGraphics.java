/*
 * Software 2D renderer over an Android Canvas. The Set calls only record state, and Begin turns
 * the matrix, scissor, colour, alpha and blend into canvas and Paint settings at draw time.
 * Drawing methods return without effect while no canvas is set, and images load at their file
 * pixel size.
 */
package com.selratec.spidersolitairemax;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.InputStream;

/**
 * Draws on the GameView's Canvas. Every draw saves the canvas, clips to the scissor, applies the
 * matrix and restores, so the canvas is left as it was given.
 */
class gxtkGraphics
{
	Canvas canvas;
	Matrix matrix=new Matrix();
	float[] values=new float[9];
	Paint paint=new Paint();
	PorterDuffXfermode additive=new PorterDuffXfermode(PorterDuff.Mode.ADD);
	LightingColorFilter tint;
	int r=255,g=255,b=255;
	float alpha=1.0f;
	int blend=0;
	boolean clip;
	float sx,sy,sw,sh;
	Rect srcRect=new Rect();
	RectF dstRect=new RectF();
	gxtkGraphics(){
		paint.setFilterBitmap(true);
	}
	void SetCanvas(Canvas canvas){
		this.canvas=canvas;
	}
	int Width(){
		return BBGame.Game().GetDeviceWidth();
	}
	int Height(){
		return BBGame.Game().GetDeviceHeight();
	}
	int SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		// Android's matrix is row-major 3x3: x' = ix*x + jx*y + tx and y' = iy*x + jy*y + ty.
		values[0]=ix;values[1]=jx;values[2]=tx;
		values[3]=iy;values[4]=jy;values[5]=ty;
		values[6]=0;values[7]=0;values[8]=1;
		matrix.setValues(values);
		return 0;
	}
	int SetColor(float r,float g,float b){
		if(tint!=null && this.r==(int)r && this.g==(int)g && this.b==(int)b) return 0;
		this.r=(int)r;
		this.g=(int)g;
		this.b=(int)b;
		// The filter multiplies each channel by value/255, so 255,128,0 halves green and removes
		// blue; white needs no filter.
		tint=(this.r==255 && this.g==255 && this.b==255) ? null : new LightingColorFilter(Color.rgb(this.r,this.g,this.b),0);
		return 0;
	}
	int SetAlpha(float alpha){
		this.alpha=alpha;
		return 0;
	}
	int SetBlend(int blend){
		this.blend=blend;
		return 0;
	}
	int SetScissor(float x,float y,float w,float h){
		sx=x;sy=y;sw=w;sh=h;
		// A rectangle covering the whole device, such as 0,0,Width,Height, turns clipping off.
		clip=!(x<=0 && y<=0 && x+w>=Width() && y+h>=Height());
		return 0;
	}
	int Cls(float r,float g,float b){
		if(canvas==null) return 0;
		canvas.save();
		if(clip) canvas.clipRect(sx,sy,sx+sw,sy+sh);
		// SRC mode replaces pixels, alpha included, instead of blending them.
		canvas.drawColor(Color.rgb((int)r,(int)g,(int)b),PorterDuff.Mode.SRC);
		canvas.restore();
		return 0;
	}
	private void Begin(){
		canvas.save();
		if(clip) canvas.clipRect(sx,sy,sx+sw,sy+sh);
		canvas.concat(matrix);
		// Alpha is rounded and clamped to 0..255: 0.5 gives 128, and 1.2 gives 255.
		int a=(int)(alpha*255.0f+0.5f);
		paint.setColor(Color.argb(a<0 ? 0 : a>255 ? 255 : a,r,g,b));
		// Blend 1 selects additive; any other value uses the default source-over.
		paint.setXfermode(blend==1 ? additive : null);
	}
	int DrawRect(float x,float y,float w,float h){
		if(canvas==null) return 0;
		Begin();
		// Rectangles use the paint colour alone, so the image tint is cleared.
		paint.setColorFilter(null);
		canvas.drawRect(x,y,x+w,y+h,paint);
		canvas.restore();
		return 0;
	}
	int DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		if(canvas==null || surface==null || surface.bitmap==null) return 0;
		Begin();
		paint.setColorFilter(tint);
		srcRect.set(srcx,srcy,srcx+srcw,srcy+srch);
		// The destination matches the source size; any scaling comes from the matrix.
		dstRect.set(x,y,x+srcw,y+srch);
		canvas.drawBitmap(surface.bitmap,srcRect,dstRect,paint);
		canvas.restore();
		return 0;
	}
	gxtkSurface LoadSurface(String path){
		InputStream in=BBGame.Game().OpenInputStream(path);
		if(in==null) return null;
		try{
			BitmapFactory.Options opts=new BitmapFactory.Options();
			// Keeps the bitmap at its file size regardless of screen density.
			opts.inScaled=false;
			Bitmap bitmap=BitmapFactory.decodeStream(in,null,opts);
			return bitmap!=null ? new gxtkSurface(bitmap) : null;
		}finally{
			try{ in.close(); }catch(java.io.IOException e){}
		}
	}
}
