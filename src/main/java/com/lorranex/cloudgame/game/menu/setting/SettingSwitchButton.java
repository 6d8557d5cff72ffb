/*
 * Defines a titled switch row for a Definition quality level read from XML attributes. Only a
 * switch change made by the user's press reaches the OnSwitchClickListener, which receives the
 * button and the new checked state. setStatus changes the check and the colours without notifying
 * the listener. The row starts with the unchecked background.
 */
package com.lorranex.cloudgame.game.menu.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorranex.cloudgame.R;

public class SettingSwitchButton extends FrameLayout {

    /**
     * Holds this view for the anonymous checked-change listener, where `this` refers to the
     * listener.
     */
    private SettingSwitchButton currentButton;
    private Switch aSwitch;
    private TextView titleText;
    Definition definition;
    private OnSwitchClickListener clickListener;

    public enum Definition {
        BluRay(0),
        SupDefinition(1),
        Fluent(2);
        int id;

        Definition(int i) {
            id = i;
        }

        /**
         * Linear lookup by id. An unknown id throws IllegalArgumentException, and a missing
         * attribute gives 0, which is BluRay.
         */
        static Definition definition(int id) {
            for (Definition definition : values()) {
                if (definition.id == id) {
                    return definition;
                }
            }
            throw new IllegalArgumentException();
        }
    }


    public SettingSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        //读取xml中的变量
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Setting);
        String titleStr = typedArray.getString(R.styleable.Setting_titleStr);
        Definition definition = Definition.definition(typedArray.getInt(R.styleable.Setting_definition, 0));
        typedArray.recycle();
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.game_setting_switch_button, this);
        currentButton = this;
        //绑定组件
        titleText = findViewById(R.id.check_out_screen_style);
        titleText.setText(titleStr);
        this.definition = definition;
        // Uses the same background that setStatus(false) applies, so an untouched row looks
        // unchecked.
        setBackgroundResource(R.drawable.game_setting_dialog_game_pad_control_item_bg_white);

        aSwitch = findViewById(R.id.game_switch);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked from setStatus also fires this listener, but the view is not pressed
                // then. The early return keeps programmatic updates from looking like user
                // choices.
                if (!buttonView.isPressed()) {//isPress()为true，说明点击了
                    return;
                }

                if (clickListener != null) {
                    clickListener.doNext(currentButton, isChecked);
                }

            }
        });
    }


    /**
     * 对外公开的设置按钮点击监听方法
     */
    public void setOnSwitchClickListener(OnSwitchClickListener clickListener) {
        // A null argument is ignored, so this method cannot clear the listener.
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
    }

    /**
     * 点击回调
     */
    interface OnSwitchClickListener {
        void doNext(SettingSwitchButton button, Boolean select);
    }


    /**
     * 设置按钮状态
     */
    public void setStatus(Boolean status) {
        // Checking the switch here triggers onCheckedChanged, which returns early because nothing
        // is pressed. The title colour and row background then follow the same state.
        aSwitch.setChecked(status);
        int textColor = Color.parseColor(status ? "#2CCEAE" : "#FFFFFF");
        int background = status ? R.drawable.game_setting_dialog_game_pad_control_item_bg : R.drawable.game_setting_dialog_game_pad_control_item_bg_white;
        titleText.setTextColor(textColor);
        setBackgroundResource(background);
    }
}
