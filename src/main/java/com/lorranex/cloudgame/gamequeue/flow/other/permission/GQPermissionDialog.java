/*
 * A dialog that shows an HTML-formatted message with two buttons, reports which button was pressed
 * through GQPermissionDialogCallback and then closes itself. Every constructor runs initDialog,
 * which inflates the layout and wires the buttons before the constructor returns. Because of that,
 * setDialogParams can only be called after construction.
 */
package com.lorranex.cloudgame.gamequeue.flow.other.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorranex.cloudgame.R;

public class GQPermissionDialog extends Dialog {
    private TextView mTv_content;
    private Button mBtn_left;
    private Button mBtn_right;
    private Context mContext;
    private GQPermissionDialogCallback mCallback;

    public GQPermissionDialog(Context context, String content, GQPermissionDialogCallback callback) {
        super(context);
        initDialog(context, content, callback);
    }

    public GQPermissionDialog(Context context, String content, int theme, GQPermissionDialogCallback callback) {
        super(context, theme);
        initDialog(context, content, callback);
    }

    protected GQPermissionDialog(Context context, String content, boolean cancelable, DialogInterface.OnCancelListener cancelListener, GQPermissionDialogCallback callback) {
        super(context, cancelable, cancelListener);
        initDialog(context, content, callback);
    }

    /**
     * The window background is made transparent so that only the inflated layout is drawn. Outside
     * touches do not close the dialog, which leaves the two buttons as the way to answer.
     */
    private void initDialog(Context context, final String content, GQPermissionDialogCallback callback) {
        mContext = context;
        mCallback = callback;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.gq_permission_dialog_layout);
        mTv_content = (TextView) findViewById(R.id.tv_dialog_content);
        // The content is parsed as HTML, so tags in the string resource become styling rather than
        // literal text.
        mTv_content.setText(Html.fromHtml(content));
        mBtn_left = (Button) findViewById(R.id.btn_left);
        mBtn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null and the dialog still dismisses; when the callback is
                // present, it runs before the dismiss.
                if(mCallback != null){
                    mCallback.onClickCancle();
                }
                GQPermissionDialog.this.dismiss();
            }
        });
        mBtn_right = (Button) findViewById(R.id.btn_right);
        mBtn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback != null){
                    mCallback.onClickConfirm();
                }
                GQPermissionDialog.this.dismiss();
            }
        });
    }

    /**
     * Sets the left (cancel) and right (confirm) button labels, replacing whatever text the layout
     * defines.
     */
    public void setDialogParams(String canceStr, String confirmStr){
        mBtn_left.setText(canceStr);
        mBtn_right.setText(confirmStr);
    }
}
