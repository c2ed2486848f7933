/*
 * Draws its bitmap clipped to a rounded rectangle with radius `_radius` when that radius and the
 * current bounds are nonzero, and otherwise falls back to plain `BitmapDrawable` drawing.
 * `onBoundsChange` rebuilds a clamped `BitmapShader` whose matrix stretches the bitmap over the
 * bounds, and `draw` fills a round rect with that shader.
 */
package com.syrovio.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public class RoundedBitmapDrawable extends BitmapDrawable
{
  private final Matrix _matrix = new Matrix();
  private final Paint _paint = new Paint();
  private final Rect _bounds;
  private final RectF _boundsF;
  private BitmapShader _shader;
  private int _radius;
  
  public RoundedBitmapDrawable( Resources res, Bitmap bitmap )
  {
    super( res, bitmap );
    _paint.setAntiAlias( true );
    _bounds = new Rect();
    _boundsF = new RectF();
  }

  public void setRadius( int radius )
  {
    _radius = radius;
  }

  @Override
  protected void onBoundsChange( Rect bounds )
  {
    super.onBoundsChange( bounds );
    _bounds.set( bounds );
    _boundsF.set( bounds );
    
    final Bitmap bitmap = getBitmap();
    _matrix.reset();
    // The division is in float because `_boundsF` widths are floats. For example, a 100x50
    // intrinsic bitmap in 200x100 bounds at (10,20) is scaled by (2,2), then moved to (10,20).
    _matrix.postScale( _boundsF.width()/getIntrinsicWidth(), _boundsF.height()/getIntrinsicHeight() );
    _matrix.postTranslate( _boundsF.left, _boundsF.top );
    
    _shader = new BitmapShader( bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP );
    _shader.setLocalMatrix( _matrix );
    
    _paint.setShader( _shader );
  }

  @Override
  public void draw( Canvas canvas )
  {
    // With a zero radius or empty bounds, the shader path is skipped, including before any bounds
    // are set.
    if ( 0 != _radius && 0 != _bounds.width() && 0 != _bounds.height() )
    {
      canvas.drawRoundRect( _boundsF, _radius, _radius, _paint );
    }
    else
    {
      super.draw( canvas );
    }
  }
}
