// Stand-in for BubbleLayout (com.daasuu:BubbleLayout), which no registry serves: a frame with a
// speech-bubble background whose arrow sits on the side given by setArrowDirection.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final float arrowSize;
    private final float cornerRadius;
    private final float arrowPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrowDirection arrowDirection = ArrowDirection.TOP;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    /**
     * Attributes go only to FrameLayout, so arrow size, corner radius, arrow position and the
     * white color stay fixed, whereas the library reads them from its bl_ attributes.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        cornerRadius = 8 * density;
        arrowPosition = 12 * density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        applyPadding();
    }

    /** Moves the arrow and makes room for it with padding on that side. */
    public BubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyPadding();
        invalidate();
        return this;
    }

    private void applyPadding() {
        int arrow = (int) arrowSize;
        boolean top = arrowDirection == ArrowDirection.TOP || arrowDirection == ArrowDirection.TOP_CENTER;
        setPadding(arrow, top ? 2 * arrow : arrow, arrow, top ? arrow : 2 * arrow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean top = arrowDirection == ArrowDirection.TOP || arrowDirection == ArrowDirection.TOP_CENTER;
        boolean center = arrowDirection == ArrowDirection.TOP_CENTER || arrowDirection == ArrowDirection.BOTTOM_CENTER;
        RectF body = new RectF(0, top ? arrowSize : 0, getWidth(), getHeight() - (top ? 0 : arrowSize));
        canvas.drawRoundRect(body, cornerRadius, cornerRadius, paint);
        float x = center ? getWidth() / 2f : arrowPosition + arrowSize;
        Path arrow = new Path();
        if (top) {
            arrow.moveTo(x - arrowSize, body.top);
            arrow.lineTo(x, 0);
            arrow.lineTo(x + arrowSize, body.top);
        } else {
            arrow.moveTo(x - arrowSize, body.bottom);
            arrow.lineTo(x, getHeight());
            arrow.lineTo(x + arrowSize, body.bottom);
        }
        arrow.close();
        canvas.drawPath(arrow, paint);
        super.onDraw(canvas);
    }
}
