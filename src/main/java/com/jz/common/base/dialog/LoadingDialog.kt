/*
 * Shows one full-screen loading dialog at a time, through companion functions that share a single
 * static instance. show acts only for an AppCompatActivity when no tracked dialog is showing. It
 * then records the new dialog, registers an observer that dismisses it when the activity is
 * destroyed, and shows it. Both hide and the dismiss override clear the shared instance, so
 * isShowing reads false afterwards.
 */
package com.jz.common.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jz.common.R

/**
 * 加载动画全屏Dialog
 * 使用示例：
 * LoadingDialog.show(this)
 * LoadingDialog.hide()
 * val isVisible = LoadingDialog.isShowing()
 */
class LoadingDialog private constructor(context: Context) : Dialog(context) {

    companion object {
        /**
         * Holds at most one dialog. Both hide and dismiss set it back to null.
         */
        private var instance: LoadingDialog? = null

        fun show(context: Context) {
            // For any other Context, such as an application context, show does nothing. A repeat
            // call while a dialog is visible is also ignored.
            if (context is AppCompatActivity && (instance?.isShowing != true)) {
                val dialog = LoadingDialog(context)
                instance = dialog
                context.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // The observer removes itself on destroy, so it fires at most once.
                            source.lifecycle.removeObserver(this)
                            // The identity check makes sure this observer only dismisses the
                            // dialog it created, not a newer one stored by a later show call.
                            if (instance === dialog) dialog.dismiss()
                        }
                    }
                })
                dialog.show()
            }
        }

        fun hide() {
            instance?.dismiss()
            instance = null
        }

        fun isShowing(): Boolean {
            return instance?.isShowing == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        }

        setContentView(R.layout.dialog_loading)
        // Back presses and outside taps cannot close it. It goes away through hide, dismiss or the
        // activity's destroy.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the shared instance here lets the next show create a fresh dialog.
        instance = null
    }
}
