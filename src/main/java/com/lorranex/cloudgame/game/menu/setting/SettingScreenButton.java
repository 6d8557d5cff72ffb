/*
 * Defines a selectable screen-mode button whose title text and VideoGravity mode come from XML
 * attributes. Tapping the title first shows the button as selected through setStatus(true), then
 * passes the button itself to the registered ClickListener. setStatus(false) brings back the
 * normal look. Nothing in this class clears the selection on its own.
 */
package com.lorranex.cloudgame.game.menu.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorranex.cloudgame.R;

public class SettingScreenButton extends FrameLayout {

    private ClickListener clickListener;

    private TextView titleText;
    /**
     * 屏幕缩放模式
     */
    VideoGravity videoGravity;

    /**
     * Kept because inside the anonymous click listener `this` refers to the listener, not to this
     * view.
     */
    private SettingScreenButton mCurrentButton = this;

    public enum VideoGravity {
        Resize(0),
        ResizeAspect(1),
        ResizeFill(2);
        int id;

        VideoGravity(int i) {
            id = i;
        }

        /**
         * Linear lookup by id. An id outside 0 to 2 throws IllegalArgumentException, and a missing
         * attribute reads as 0, which gives Resize.
         */
        static VideoGravity displayMode(int id) {
            for (VideoGravity definition : values()) {
                if (definition.id == id) {
                    return definition;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    public SettingScreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        //读取xml中的变量
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Setting);
        String titleStr = typedArray.getString(R.styleable.Setting_titleStr);
        VideoGravity videoGravity = VideoGravity.displayMode(typedArray.getInt(R.styleable.Setting_videoGravity, 0));
        // Both values are read out before recycling, because the TypedArray must not be used after
        // recycle.
        typedArray.recycle();

        //赋值
        this.videoGravity = videoGravity;
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.game_setting_button, this);
        //找到组件,赋值
        titleText = findViewById(R.id.check_out_screen_style);
        titleText.setText(titleStr);
        //点击按钮
        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setStatus(true);
                if (clickListener != null) {
                    clickListener.doNext(mCurrentButton);
                }
            }
        });
    }

    //点击监听
    public void setClickListener(ClickListener clickListener) {
        // A null argument is ignored, so once a listener is set this method cannot remove it.
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
    }

    //点击回调
    interface ClickListener {
        void doNext(SettingScreenButton button);
    }

    //设置按钮状态
    public void setStatus(Boolean status) {
        if (status) {
            titleText.setTextColor(Color.parseColor("#2CCEAE"));
            titleText.setBackgroundResource(R.drawable.game_icon_select_screen_while_border_shape);
        } else {
            titleText.setTextColor(Color.parseColor("#FFFFFF"));
            titleText.setBackgroundResource(R.drawable.game_icon_normal_screen_while_border_shape);
        }
    }
}
