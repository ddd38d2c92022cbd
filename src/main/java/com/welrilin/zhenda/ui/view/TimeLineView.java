/*
 * Draws a horizontal timeline along the top of the view, with one marker per timeline entry (a
 * circle or a status bitmap), its text below, and segments joining neighbouring markers. A float
 * step records progress: markers and segments up to it get the "started" colours and later ones
 * the "pre" colours, while a fractional step draws a solid segment part of the way to the next
 * marker. Colours and sizes come from XML attributes, from the inner Builder (whose load()
 * triggers a redraw) or from the setters. Every onDraw first rebuilds the marker x positions in
 * initCalc, then draws and notifies the optional step listener.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.AfterSalesDetailEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeLineView extends View {
    /**
     * Created once in init, so builder() always returns the same instance; its setters write
     * straight into this view's fields.
     */
    private Builder mBuilder;

    public Builder builder() {
        return mBuilder;
    }

    // 需要配置的参数
    private List<AfterSalesDetailEntity.TimelineBean> mPointTxt;
    /**
     * 1-based progress: the marker numbered n (index n-1) counts as reached when n <= mStep, and
     * the fractional part extends a solid segment toward the next marker. It is reset to 0
     * whenever the entry list is cleared.
     */
    private float mStep = 1;

    private int mStartedLineColor;
    private int mPreLineColor;

    private int mStartedCircleColor;
    private int mUnderwayCircleColor;
    private int mPreCircleColor;

    private int mStartedStringColor;
    private int mUnderwayStringColor;
    private int mPreStringColor;

    /**
     * Used in pixels as circle radius, as the y of every marker centre and line (markers touch the
     * top edge), and as the basis for line insets.
     */
    private int mRadius = 10;
    private float mTextSize = 20;
    private float mLineWidth = 5;

    // 计算需要的参数
    private Paint mPaint;
    /**
     * Centre x of each marker, rebuilt by initCalc on every draw, so it always matches the list
     * size.
     */
    private int[] mXpoints;
    /**
     * For each index, the x where a partial progress segment ends; 0 means that index has no
     * partial segment.
     */
    private float[] fXpoints;

    private OnStepChangedListener mOnStepChangedListener;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init runs first so that attribute values override its code defaults; without attrs the
        // blue/gray defaults from init stay.
        init();
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLineView);
            mStartedLineColor = a.getColor(R.styleable.TimeLineView_startedLineColor, Color.GREEN);
            mPreLineColor = a.getColor(R.styleable.TimeLineView_preLineColor, Color.GRAY);
            mStartedCircleColor = a.getColor(R.styleable.TimeLineView_startedCircleColor, Color.GREEN);
            mUnderwayCircleColor = a.getColor(R.styleable.TimeLineView_underwayCircleColor, Color.GREEN);
            mPreCircleColor = a.getColor(R.styleable.TimeLineView_preCircleColor, Color.GRAY);
            mStartedStringColor = a.getColor(R.styleable.TimeLineView_startedStringColor, Color.GREEN);
            mUnderwayStringColor = a.getColor(R.styleable.TimeLineView_underwayStringColor, Color.GREEN);
            mPreStringColor = a.getColor(R.styleable.TimeLineView_preStringColor, Color.GRAY);
            // getDimension returns pixels converted from dp/sp; the fallback value is taken as raw
            // pixels.
            mTextSize = a.getDimension(R.styleable.TimeLineView_timeLinetextSize, 20);
            mRadius = (int)a.getDimension(R.styleable.TimeLineView_tlradius, 10);
            mLineWidth = a.getDimension(R.styleable.TimeLineView_timeLinelineWidth, 5);
            // The TypedArray must be recycled after reading.
            a.recycle();
        }
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mStartedLineColor = Color.BLUE;
        mPreLineColor = Color.GRAY;

        mStartedCircleColor = Color.BLUE;
        mUnderwayCircleColor = Color.BLUE;
        mPreCircleColor = Color.GRAY;

        mStartedStringColor = Color.BLUE;
        mUnderwayStringColor = Color.BLUE;
        mPreStringColor = Color.GRAY;
        // Starts with two entries, so a view that is never given data still draws two markers.
        mPointTxt = new ArrayList<>();
        AfterSalesDetailEntity.TimelineBean bean=new AfterSalesDetailEntity.TimelineBean();
        bean.setText("1221");
        AfterSalesDetailEntity.TimelineBean bean1=new AfterSalesDetailEntity.TimelineBean();
        bean1.setText("1221");
        mPointTxt.add(bean);
        mPointTxt.add(bean1);

        mBuilder = new Builder();

        dashLine.setColor(Color.parseColor("#FFCCCCCC"));
        line.setColor(Color.parseColor("#FFFFFF"));
        dashLine.setStyle(Paint.Style.STROKE);
        line.setStyle(Paint.Style.STROKE);
        dashLine.setStrokeWidth(2);
        line.setStrokeWidth(2);
        // Dash pattern of 5 px drawn and 3 px skipped; the plain line paint is only used to draw
        // the status bitmaps.
        dashLine.setPathEffect(new DashPathEffect(new float[]{5, 3}, 0));

    }
    /**
     * Field initialisers run before the constructor body, so these paints already exist when init
     * configures them.
     */
    Paint dashLine=new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint line=new Paint(Paint.ANTI_ALIAS_FLAG);
    public class Builder {

        private Builder() {

        }

        /**
         * Wraps each string in a new bean and clamps step to the list size, e.g. 3 strings with
         * step 5 gives 3; a null or empty list clears entries and sets step 0. Nothing is redrawn
         * until load() is called.
         */
        public Builder pointStrings(List<String> list, int step) {
            if (list == null || list.isEmpty()) {
                mPointTxt.clear();
                mStep = 0;
            } else {
                mPointTxt = new ArrayList<>();
                for (String s : list) {
                    AfterSalesDetailEntity.TimelineBean bean = new AfterSalesDetailEntity.TimelineBean();
                    bean.setText(s);
                    mPointTxt.add(bean);
                }
                mStep = Math.min(step, mPointTxt.size());
            }
            return this;
        }

        public Builder pointStrings(String[] array, int step) {
            if (array == null) {
                mPointTxt.clear();
                mStep = 0;
                return this;
            }
            // An empty array follows the list path and clears the entries as well.
            return pointStrings(new ArrayList<>(Arrays.asList(array)), step);
        }

        public Builder textSize(float textSize) {
            TimeLineView.this.mTextSize = textSize;
            return this;
        }

        public Builder preLineColor(int color) {
            mPreLineColor = color;
            return this;
        }

        public Builder startedLineColor(int color) {
            mStartedLineColor = color;
            return this;
        }

        public Builder preCircleColor(int color) {
            mPreCircleColor = color;
            return this;
        }

        public Builder underwayCircleColor(int color) {
            mUnderwayCircleColor = color;
            return this;
        }

        public Builder startedCircleColor(int color) {
            mStartedCircleColor = color;
            return this;
        }

        public Builder preStringColor(int color) {
            mPreStringColor = color;
            return this;
        }

        public Builder underwayStringColor(int color) {
            mUnderwayStringColor = color;
            return this;
        }

        public Builder startedStringColor(int color) {
            mStartedStringColor = color;
            return this;
        }

        public Builder radius(int radius) {
            mRadius = radius;
            return this;
        }

        public Builder lineWidth(float lineWidth) {
            mLineWidth = lineWidth;
            return this;
        }

        public void load() {
            invalidate();
        }
    }

    /**
     * Copies the list so later changes to the caller's list don't reach the view; step is capped
     * at size + 1, e.g. 4 entries with step 9 gives 5.
     */
    public void setPointStrings(List<AfterSalesDetailEntity.TimelineBean> list, float step) {
        if (list == null || list.isEmpty()) {
            mPointTxt.clear();
            mStep = 0;
        } else {
            mPointTxt = new ArrayList<>(list);
            mStep = Math.min(step, mPointTxt.size() + 1);
        }
        invalidate();
    }

    public void setPointStrings(String[] array, float step) {
        // A null array clears entries and step and redraws at once.
        if (array == null) {
            mPointTxt.clear();
            mStep = 0;
            invalidate();
        } else {
            List<AfterSalesDetailEntity.TimelineBean> list=new ArrayList<>();
            AfterSalesDetailEntity.TimelineBean bean=new AfterSalesDetailEntity.TimelineBean();
            bean.setText("1221");
            AfterSalesDetailEntity.TimelineBean bean1=new AfterSalesDetailEntity.TimelineBean();
            bean1.setText("1221");
            list.add(bean);
            list.add(bean1);
            setPointStrings(list, step);
        }
    }

    public void setStep(int step) {
        // Only an upper bound is applied; step values below 1 are stored unchanged.
        mStep = Math.min(step, mPointTxt.size());
        invalidate();
    }

    public boolean nextStep() {
        // Refuses when one more step would pass the last marker: with 3 entries, step 2 advances
        // to 3, but step 2.5 returns false with nothing changed.
        if (mStep + 1 > mPointTxt.size()) {
            return false;
        }
        mStep++;
        invalidate();
        return true;
    }

    public float getStep() {
        return mStep;
    }

    public void setOnStepChangedListener(OnStepChangedListener listener) {
        this.mOnStepChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs before the empty check so the position arrays always have the list's size.
        initCalc();
        if (mPointTxt.isEmpty()) {
            return;
        }
        boolean isPre = true;
        drawCircle(canvas, 1, mPointTxt.get(0).getText(), mXpoints[0],0);
        if (mOnStepChangedListener != null) {
            // Fires on every redraw, not only on a change. For step 2.6 it passes current (int)2.1
            // = 2 and the text of index (int)1.1 = 1; for step 2 it passes current 1 and index 0.
            mOnStepChangedListener.onchanged(this, (int) (mStep - 1 + 0.5), mPointTxt.get(Math.max(0, (int) (mStep - 1 - 0.5))).getText());
        }
        for (int i = 1; i < mPointTxt.size(); i++) {
            // A partial segment ends inside this gap: draw it solid from the previous marker. For
            // the last gap the pre-coloured remainder is drawn here too, and isPre makes the next
            // gap start 3 radii before the partial end, so it also covers the rest of this gap.
            if (fXpoints[i] != 0 && mStep != 1) {
                drawLine(canvas, true, mXpoints[i - 1], fXpoints[i]);
                if (i == mPointTxt.size() - 1) {
                    drawLine(canvas, false, (int) fXpoints[i] - 2 * mRadius, mXpoints[i]);
                }
                isPre = false;
            } else if (!isPre) {
                drawLine(canvas, mStep > i, (int) fXpoints[i - 1] - 3 * mRadius, mXpoints[i]);
                isPre = true;
            } else {
                // Gaps wholly before the step are solid; later gaps are dashed.
                if (mStep > i) {
                    drawLine(canvas, mStep > i, mXpoints[i - 1], mXpoints[i]);
                } else {
                    drawDashLine(canvas, mStep > i, mXpoints[i - 1], mXpoints[i]);
                }
            }
            drawCircle(canvas, i + 1, mPointTxt.get(i).getText(), mXpoints[i],i);
        }
    }

    private void initCalc() {
        final int size = mPointTxt.size();
        mXpoints = new int[size];
        fXpoints = new float[size];
        if (size > 1) {
            // Leaves room on the left for the first label, which drawCircle starts textSize *
            // wordCount left of the marker.
            int l = (int) (mTextSize * getWordCount(mPointTxt.get(0).getText()));
            mXpoints[0] = Math.max(l, mRadius);
            fXpoints[0] = Math.max(l, mRadius);
            l = (int) (mTextSize * getWordCount(mPointTxt.get(size - 1).getText()));
            mXpoints[size - 1] = getWidth() - Math.max(l, mRadius);
            // Equal spacing: width 600, 3 entries, text size 20 and 4-char ASCII labels give x0 =
            // 20, last = 580, pl = 280, middle = 300.
            int pl = (mXpoints[size - 1] - mXpoints[0]) / (size - 1);
            // The partial end lies in the last gap: with 3 entries and step 2.5 it is 20 + 280 +
            // 140 = 440. A whole step 2 does not set it.
            if (mStep - mStep % 1 == size - 1 && mStep != size - 1) {
                fXpoints[size - 1] = (int) (mXpoints[0] + pl * (size - 2) + pl * (mStep % 1));
            }
            for (int i = 1; i < mXpoints.length - 1; i++) {
                // Step 1.5 gives floor 1, so index 1 gets 20 + 0 + 280 * 0.5 = 160; each other
                // inner index is reset to 0.
                if (i == (int) (mStep - mStep % 1) && mStep > i) {
                    fXpoints[i] = (int) (mXpoints[0] + pl * (i - 1) + pl * (mStep % 1));
                } else {
                    fXpoints[i] = 0;
                }
                mXpoints[i] = mXpoints[0] + pl * i;
            }
        }
    }

    private float getWordCount(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        s = s.replaceAll("[^\\x00-\\xff]", "**");
        float length = s.length() / 4f;
        return length;
    }

    private void drawCircle(Canvas canvas, int i, String s, int x,int index) {
        // Only entries flagged current are compared with the step; others always take the pre
        // colour.
        if (mPointTxt.get(index).getIs_current() == 1){
            if (i > mStep) {
                mPaint.setColor(mPreCircleColor);
            } else {
                mPaint.setColor(mStartedCircleColor);
            }
        }else{
            mPaint.setColor(mPreCircleColor);
        }
        //第一个节点始终使用已开始的颜色
        if (i == 1) {
            mPaint.setColor(mStartedCircleColor);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        Log.e("3333", "drawCircle: "+x );

        // Status 0 fills a circle centred at (x, radius); 1 and 2 draw a bitmap with its left edge
        // at x - radius and its top at 0; any other status draws no marker, only text.
        switch (mPointTxt.get(index).getStatus()){
            case 0:
                if (mPointTxt.get(index).getIs_current()==0){
                    canvas.drawCircle(x,mRadius,mRadius,mPaint);
                }else{
                    canvas.drawCircle(x,mRadius,mRadius,mPaint);
                }
                break;
            case 1:
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.timeline_status1),x-mRadius,0,line);
                break;
            case 2:
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.timeline_status2),x-mRadius,0,line);
                break;
        }

        mPaint.setStyle(Paint.Style.FILL);
        // Underway colour only when the step equals this marker's number exactly, started below
        // it, pre above it; the first marker uses the started circle colour instead.
        mPaint.setColor(mStep == i ? mUnderwayStringColor : mStep > i ? mStartedStringColor : mPreStringColor);
        if (i == 1) {
            mPaint.setColor(mStartedCircleColor);
        }
        mPaint.setTextSize(mTextSize);
        // The text is centred by its estimated width, and its baseline sits 30 px under the
        // marker's bottom edge.
        canvas.drawText(s, x - mTextSize * getWordCount(s), mRadius * 2 + 30, mPaint);
    }

    private void drawLine(Canvas canvas, boolean started, int atartX, float endX) {
        mPaint.setColor(started ? mStartedLineColor : mPreLineColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mLineWidth);
        // Both ends are inset by 1.2 * radius + 5 (17 px for radius 10) so the line stops short of
        // the markers.
        canvas.drawLine(atartX + mRadius * 1.2f + 5, mRadius, endX - mRadius * 1.2f - 5, mRadius, mPaint);
    }

        private void drawDashLine(Canvas canvas, boolean started, int atartX, float endX) {
            dashLine.setColor(started ? mStartedLineColor : mPreLineColor);
            dashLine.setStyle(Paint.Style.FILL);
            dashLine.setStrokeWidth(mLineWidth);
            // Same geometry as drawLine, drawn with the dashed paint.
            canvas.drawLine(atartX + mRadius * 1.2f + 5, mRadius, endX - mRadius * 1.2f - 5, mRadius,dashLine);
    }

    public interface OnStepChangedListener {
        /**
         * Receives the rounded current index and the entry text that onDraw computes from the
         * step.
         */
        void onchanged(TimeLineView v, int current, String s);
    }
}
