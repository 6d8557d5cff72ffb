package com.jz.main.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.HomePopupDataModel

/**
 * 首页弹框
 * 显示首页弹框信息，包含图片和关闭按钮
 */
class HomePopupDialog : DialogFragment() {

    companion object {
        /**
         * 创建首页弹框实例
         * @param popupData 弹框数据
         * @param onDismiss 弹框关闭回调
         * @param onOperate 操作回调（1：点击图片，2：关闭）
         */
        fun newInstance(
            popupData: HomePopupDataModel,
            onDismiss: (() -> Unit)? = null,
            onOperate: ((operate: Int) -> Unit)? = null
        ): HomePopupDialog {
            // popupData and the callbacks live only in fields. After recreation popupData is null,
            // and onViewCreated closes the dialog.
            return HomePopupDialog().apply {
                this.popupData = popupData
                this.onDismissCallback = onDismiss
                this.onOperate = onOperate
            }
        }
    }

    private var popupData: HomePopupDataModel? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var onOperate: ((operate: Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true) // 允许返回键关闭
        dialog.setCanceledOnTouchOutside(true) // 允许点击外部关闭
        
        // 设置透明背景
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // 设置弹框宽度为屏幕宽度的90%
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val displayMetrics = resources.displayMetrics
                val layoutParams = window.attributes
                // For example, a 1080px wide screen gives 972px.
                layoutParams.width = (displayMetrics.widthPixels * 0.9).toInt()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_home_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without data (restored after its activity was recreated) it closes: the recreated main
        // screen loads its pop-ups again.
        val data = popupData ?: return dismiss()

        val pictureImageView = view.findViewById<ImageView>(R.id.iv_popup_image)
        val btnClose = view.findViewById<ImageButton>(R.id.btn_close)

        // 设置图片
        if (!data.image.isNullOrEmpty()) {
            GlideUtils.loadImage(requireContext(), pictureImageView, data.image)
            pictureImageView.visibility = View.VISIBLE
            
            // 如果有图片，点击图片确定
            pictureImageView.setOnClickListener {
                // Operate code 1 means the image was tapped. Dismissing by back or outside tap
                // sends no operate code, only onDismissCallback.
                onOperate?.invoke(1)
                dismiss()
            }
        } else {
            pictureImageView.visibility = View.GONE
        }

        // 关闭按钮点击事件
        btnClose.setOnClickListener {
            onOperate?.invoke(2)
            dismiss()
        }
    }

    /**
     * This runs on every close path, so after a button or image tap, onOperate fires first and
     * then onDismissCallback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
