// Stand-in for me.samlss:lighter (not served): cuts an oval hole around a highlighted view.
package me.samlss.lighter.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class OvalShape {
    @NonNull
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setPaint(@NonNull Paint paint) {
        this.paint = paint;
    }

    @NonNull
    public Paint getPaint() {
        return paint;
    }

    /** Clears the oval within bounds, so the view under the dimmed overlay shows through. */
    public void draw(@NonNull Canvas canvas, @NonNull RectF bounds) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawOval(bounds, paint);
    }
}
