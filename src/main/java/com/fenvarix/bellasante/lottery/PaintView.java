/*
 * Implements a scratch-off surface. A scaled drawable is painted into an offscreen bitmap, and
 * finger strokes collected in one Path are drawn onto it with a CLEAR-mode paint, which erases
 * pixels so whatever lies behind the view shows through. The bitmaps are built in a posted
 * Runnable once the view has been measured, and until then onDraw draws nothing. Each touch event
 * extends the path, sets isTouched and invalidates. onDraw then repaints the whole cover plus the
 * whole accumulated path before copying the result to the screen. An optional FirstTouchListener
 * is notified on the first touch that happens after it is set.
 */
package com.fenvarix.bellasante.lottery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenvarix.bellasante.R;
import com.fenvarix.bellasante.nearables.Utils;

public class PaintView extends View implements OnTouchListener {
    Paint paint;
    Path path;
    Paint tempPaint;
    private float startX;
    private float startY;
    private Bitmap scratchOffBitmap;
    Bitmap transparent;
    Canvas canvasOnTop;
    /**
     * Set only after a listener has actually been called, so touches made while no listener is set
     * do not use up the one-time callback.
     */
    volatile boolean calledFirstTouch = false;
    boolean isTouched = true;

	
	 @Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// canvasOnTop stays null until the posted Runnable has run, so draw passes before
			// layout paint no overlay.
			if (canvasOnTop!=null) {
				if(isTouched) {
				// The cover is restored before the path is drawn, and the path holds every stroke
				// so far, so the erased area is rebuilt in full each time.
				canvasOnTop.drawBitmap(scratchOffBitmap, 0, 0, null);
					canvasOnTop.drawPath(path, paint);
				}
				// Cleared so that redraws not caused by a touch reuse the existing bitmap instead
				// of redrawing the path.
				isTouched = false;
				canvas.drawBitmap(transparent, 0, 0, null);
			}
		}
	    @Override
		public boolean onTouch(View v, MotionEvent event) {

			if (!calledFirstTouch) {
				if ( firstTouchListner != null) {
					firstTouchListner.firstTouched();
					calledFirstTouch = true;
				}
			}
	        int type = event.getAction();
	        switch (type) {
	            case MotionEvent.ACTION_MOVE:
	                path.lineTo(event.getX(), event.getY());
	                startX = event.getX();
	                startY = event.getY();
	                break;
	            case MotionEvent.ACTION_DOWN:
	                startX = event.getX();
	                startY = event.getY();
	                // DOWN starts a new subpath, so two separate strokes are not joined by a
	                // straight line between them.
	                path.moveTo(startX, startY);
	                break;
	            case MotionEvent.ACTION_UP:
	                break;
	        }
	        isTouched = true;
	        invalidate();
	        // Every event, including ACTION_DOWN, is consumed, so the rest of the gesture keeps
	        // arriving here.
	        return true;
	    }
	    private void initView(Context context) {
	    	setOnTouchListener(this);
			paint = new Paint();

			tempPaint = new Paint();
			path = new Path();
			// Posting defers the setup until after layout, when the measured size is known; a zero
			// width or height would make createBitmap throw.
			post(new Runnable() {
				
				@Override
				public void run() {
					Utils.log(this, "getWidth() : "+getWidth());
					Utils.log(this, "getHeight() : "+getHeight());
					Utils.log(this, "getMeasuredWidth() : "+getMeasuredWidth());
					Utils.log(this, "getMeasuredHeight() : "+getMeasuredHeight());
					int mWidth = getMeasuredWidth();
					int mHeight = getMeasuredHeight();
					 // ARGB_4444 keeps an alpha channel, so the pixels that the CLEAR strokes
					 // erase become transparent.
					 transparent = Bitmap.createBitmap(mWidth, mHeight,
							 Bitmap.Config.ARGB_4444);

					 Bitmap scratchBitmap = BitmapFactory
							.decodeResource(getResources(), R.drawable.bellasante_scratchoff);
				 // The cover is scaled to exactly the view's size, so a 600x300 view gets a
				 // 600x300 cover drawn at 0,0 that hides the view completely.
				 scratchOffBitmap = Bitmap.createScaledBitmap(scratchBitmap, mWidth, mHeight, true); 
					canvasOnTop = new Canvas();
					canvasOnTop.setBitmap(transparent);
					canvasOnTop.drawBitmap(scratchOffBitmap, 0, 0,
							tempPaint);
					invalidate();
				}
			});
			// Strokes drawn with this paint erase the scratch-off layer
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			paint.setAntiAlias(true);
			// A 120-pixel stroke with round caps and joins clears a wide, smooth band, and a
			// single tap clears a round spot.
			paint.setStrokeWidth(120);
			paint.setAlpha(0);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);

		}
	
	
	
	/**
	 * Every constructor runs initView, so views built in code and views inflated from XML get the
	 * same paint, path and posted setup.
	 */
	public PaintView(Context context) {
		super(context);
		initView(context);
	}

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	};

	public PaintView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	
	private FirstTouchListener firstTouchListner;
	/**
	 * Once a listener has been called, calledFirstTouch is never reset, so a listener set after
	 * that is never notified.
	 */
	public void setOnFirstTouchListener(FirstTouchListener firstTouchListner) {
		this.firstTouchListner = firstTouchListner;
	}

	public interface FirstTouchListener {
		public void firstTouched();
	}
}
