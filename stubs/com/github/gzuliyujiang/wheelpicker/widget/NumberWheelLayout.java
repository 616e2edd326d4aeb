// Stand-in for the gzuliyujiang NumberWheelLayout (not served): a wheel of the numbers
// app:wheel_minNumber..wheel_maxNumber by wheel_stepNumber; tells its listener the one chosen.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.solsazo.tygsmusic.R;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelLayout extends LinearLayout {
    private final WheelView wheelView;
    private OnNumberSelectedListener onNumberSelectedListener;

    public NumberWheelLayout(Context context) {
        this(context, null);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberWheelLayout);
        int min = a.getInt(R.styleable.NumberWheelLayout_wheel_minNumber, 0);
        int max = a.getInt(R.styleable.NumberWheelLayout_wheel_maxNumber, -1);
        int step = Math.max(1, a.getInt(R.styleable.NumberWheelLayout_wheel_stepNumber, 1));
        a.recycle();
        List<Integer> numbers = new ArrayList<>();
        for (int n = min; n <= max; n += step) numbers.add(n);
        wheelView.setData(numbers);
        wheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Object item = newVal < wheelView.getData().size() ? wheelView.getData().get(newVal) : null;
            if (onNumberSelectedListener != null && item instanceof Number) {
                onNumberSelectedListener.onNumberSelected(newVal, (Number) item);
            }
        });
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        onNumberSelectedListener = listener;
    }

    /** Selects the item equal to value; a value not in the data changes nothing. */
    public void setDefaultValue(Object value) {
        int position = wheelView.getData().indexOf(value);
        if (position >= 0) wheelView.setDefaultPosition(position);
    }
}
