/*
 * Wraps a SurfaceHolder and one shared Paint so callers can draw rectangles, bitmaps and text. A
 * frame is drawn by calling lock, then the draw methods, then unlock to post it. The draw methods
 * do nothing while no canvas is held. Color, typeface, text size and fill style all live on the
 * shared Paint, so each setter affects every later draw call.
 */
package com.blogspot.quaberia.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.SurfaceHolder;

/*
 * Graphics library - simple drawing helpers on a SurfaceHolder canvas
 * 
 */

public class Graphics {

    /**
     * Set by each lock call; stays null before the first lock or when the surface cannot be
     * locked.
     */
    private Canvas          canvas;
    private SurfaceHolder   holder;
    private Context         context;
    private Paint           paint;
    
    public Graphics(SurfaceHolder _holder, Context _context) {
        holder = _holder;
        context = _context;
        
        // Anti-aliased and given the bundled asset font before any text is measured or drawn.
        paint = new Paint();
        
        paint.setAntiAlias(true);
        
    	Typeface tf=Typeface.createFromAsset(context.getAssets(), 
    			                             "fonts/ehsmb.ttf");
    	
    	paint.setTypeface(tf);
    }
     
    public void lock() {  	
        canvas = holder.lockCanvas();
    }
    
    public void unlock() {
        if (holder != null && canvas != null)
            holder.unlockCanvasAndPost(canvas);
    }
    
    public void setColor(int color) {
        paint.setColor(color);
    }
    
    public void setTypeFace(String fontPath) {
    	
    	Typeface tf=Typeface.createFromAsset(context.getAssets(), 
 			                                 fontPath);

        paint.setTypeface(tf);
    }
        
    public Paint.FontMetrics setFontSize(int fontSize) {
        
    	paint.setTextSize(fontSize);

        // The metrics reflect the size just set, so callers can place baselines with ascent and
        // descent.
        return paint.getFontMetrics();
    }
    
    public int stringWidth(String string) {
        // Truncates the float width, e.g. 42.7 becomes 42.
        return (int)paint.measureText(string);
    }
    
    public void fillRect(int x, int y, int w, int h) {
        if (paint != null && canvas != null) {
            paint.setStyle(Paint.Style.FILL);
            // Width and height become right and bottom edges: x=10 with w=20 gives a right edge of
            // 30.
            canvas.drawRect(new Rect(x, y, x + w, y + h), paint);
        }
    }
    
    public void fillRoundRect(int x, int y, int w, int h) {
    	
        if (paint != null && canvas != null) {
        	paint.setStyle(Paint.Style.FILL);
            // Corners use a fixed 16-pixel radius on both axes.
            canvas.drawRoundRect(new RectF(x, y, x + w, y + h), 
            		16, 16, paint);
        }
    }
    
    public void drawBitmap(Bitmap bitmap, int x, int y) {
        if (canvas != null && bitmap != null)
            canvas.drawBitmap(bitmap, x, y, null);
    }
    
    public void drawBitmap(Bitmap bitmap, int x1, int y1, int w1, int h1, 
                           int x2, int y2, int w2, int h2) {
        // Rect takes left, top, right, bottom, so w1/h1 and w2/h2 act as right and bottom
        // coordinates; the null Paint draws with default settings.
        if (canvas != null && bitmap != null)
            canvas.drawBitmap(bitmap, new Rect(x1, y1, w1, h1), 
            		          new Rect(x2, y2, w2, h2), null);        
    }
    
    public void drawString(String string, int x, int y) {
        if (string != null && canvas != null) {
            canvas.drawText(string, x, y, paint);
        }
    }

}
