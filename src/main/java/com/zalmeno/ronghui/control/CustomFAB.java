/*
 * Image button with a round background that draws a solid oval over an offset gradient oval,
 * giving a shadow look. Each constructor stores the context and calls init. init reads a normal
 * and a pressed color from the FAB styleable, builds one drawable per color with createButton, and
 * sets them as a state-list background. Colors are used only during init.
 */
package com.zalmeno.ronghui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.zalmeno.ronghui.R;

public class CustomFAB extends ImageButton {
    private Context ctx;
    private int bgColor;
    private int bgColorPressed;
    private static final int RAD=56;

    public CustomFAB(Context context) {
        super(context);
        ctx=context;
        init(null);
    }

    public CustomFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx=context;
        init(attrs);
    }

    public CustomFAB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ctx=context;
        init(attrs);
    }

    public CustomFAB(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        ctx=context;
        init(attrs);
    }

    /**
     * Both layers share one OvalShape. The bottom layer is a vertical white-to-black gradient and
     * the top layer is filled with bgColor.
     */
    private Drawable createButton(int bgColor) {
        //圆形
        OvalShape outShape = new OvalShape();

        //按钮面
        ShapeDrawable outDrawable = new ShapeDrawable(outShape);
        setWillNotDraw(false);
        outDrawable.getPaint().setColor(bgColor);

        //渐变
        ShapeDrawable gradientDrawable= new ShapeDrawable(outShape);
        // The factory receives the layer's size, so the gradient always spans its full height.
        // With null positions, the four colors are spaced evenly.
        gradientDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                LinearGradient radialGradient=
                        new LinearGradient(
                                0,0,0,height,
                                new int[]{0xFFFFFFFF,0xFF888888, 0xFF444444,0xFF000000},
                                null,
                                Shader.TileMode.REPEAT
                        );
                return radialGradient;
            }
        });

        //层画层
        LayerDrawable layerDrawable =
                layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, outDrawable});
        //阴影区域，4个参数为左上右下的内缩
        layerDrawable.setLayerInset(0,5,5,0,0);
        // The gradient is inset 5 px at left and top and the face 5 px at right and bottom, so the
        // gradient shows along the lower-right edge.
        layerDrawable.setLayerInset(1,0,0,5,5);
        return layerDrawable;
    }

    private void init(AttributeSet attrs) {
        // Indexes 0 and 1 below refer to the first two attributes of R.styleable.FAB; when they
        // are unset, the colors default to blue and gray.
        TypedArray a = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.FAB, 0, 0);

        try {
            setBgColor(a.getColor(0, Color.BLUE));
            setBgColorPressed(a.getColor(1, Color.GRAY));

            StateListDrawable drawable = new StateListDrawable();
            //注意此处(new int[]是依次罗列的,先匹配前面的,就不考虑后面的)
            drawable.addState(new int[]{android.R.attr.state_pressed}, createButton(bgColorPressed));
            // An empty state set matches every state, so it acts as the fallback and must stay
            // after the pressed entry.
            drawable.addState(new int[]{}, createButton(bgColor));

            setBackground(drawable);

        } catch (Throwable t) {
        } finally {
            a.recycle();
        }
    }

    /**
     * The setters only store the color; the background already built is not redrawn.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgColorPressed(int bgColorPressed) {
        this.bgColorPressed = bgColorPressed;
    }

}
