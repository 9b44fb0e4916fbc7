/*
 * Lets the user pick or photograph an image cropped to the device's screen size, preview it, and
 * send it through HMIStartupImageViewModel as the startup image, or restore the default one.
 * initData wires LiveData observers. The reported resolution sets the preview's aspect ratio and
 * the crop size. The "custom image exists" flag either reloads the stored path or shows the blank
 * state. Sync status drives a loading dialog. loadImage fills selectBitmap and tempUrl through
 * Glide and enables Confirm. Confirm sends selectBitmap, and on success tempUrl is saved to
 * SPbodyfat and the screen closes after one second.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider

import cn.net.zalvotia.modulebodyfatscale.Activity.BaseActivity
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.dialog.OpenPhotoDialog
import com.normevik.modulebase.utils.ChangeIconColorUtil
import com.normevik.modulebase.utils.DisplayUtils
import com.normevik.modulebase.utils.FileProvider7
import com.normevik.modulebase.utils.PictureSelectUtil

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomStartupImageActivity : BaseActivity() {

    private lateinit var imgAdd: ImageView
    private lateinit var imgStartup: ImageView
    private lateinit var llImgAddBottom: LinearLayout
    private lateinit var tvConfirm: TextView
    private lateinit var tvReset: TextView

    /**
     * Default size in pixels, used until the view model reports a resolution. The same pair is the
     * crop size for the picker and the Glide decode size.
     */
    private var imgWidth = 212
    private var imgHeight = 318

    private var mOpenPhotoDialog: OpenPhotoDialog? = null
    private var restoreDefaultDialog: HintDataDialogFragment? = null
    private var syncLoadingDialog: SyncLoadingDialogFragment? = null
    private val viewModel: HMIStartupImageViewModel by lazy {
        ViewModelProvider(this)[HMIStartupImageViewModel::class.java]
    }

    /**
     * Set only when a Glide load succeeds and cleared on failure or reset. While it is null,
     * Confirm is disabled and sengBitmap does nothing.
     */
    private var selectBitmap: Bitmap? = null
    /**
     * File path resolved from the last loaded URI. It is written to SPbodyfat only when a sync
     * reports success (status 1).
     */
    private var tempUrl: String? = null

    /**
     * Receives the cropped result from the gallery or camera flow and routes it into the same
     * preview path as a stored image.
     */
    private val pictureCallback = object : PictureSelectUtil.OnCallback {
        override fun onCallback(uri: Uri) {
            showCropImage(uri)
        }
    }


    /**
     * The gray placeholder shows while loading. The error drawable is what onLoadFailed receives
     * and shows.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
            .placeholder(R.color.ailink_000e_e6e6e6)
            .error(R.drawable.ailink_cid0076_body_scale_loading_fail_ic)
            .centerInside()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_customize_startup_image
    }


    override fun initView() {
        imgAdd = findViewById(R.id.img_add)
        imgStartup = findViewById(R.id.img_startup)
        llImgAddBottom = findViewById(R.id.ll_add_bottom)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvReset = findViewById(R.id.tv_reset)


        // All five views register the activity as listener, and their clicks are handled by id in
        // onclickEvent.
        imgStartup.setOnClickListener(this)
        imgAdd.setOnClickListener(this)
        llImgAddBottom.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        tvReset.setOnClickListener(this)
    }

    override fun initData() {
        val bottomColor = ContextCompat.getColor(this, R.color.white)
        setThemetopbar(false, Theme_color, getString(R.string.body_fat_scale_customize_startup_image), bottomColor, 0x0000)

        //添加按钮的颜色全色
        imgAdd.setColorFilter(Theme_color)


        viewModel.syncStatusData.observe(this) {
            refreshDialogStatus(it)
        }
        // The resolution arrives as [width, height]. For example, [240, 320] gives the ratio
        // string "H, 240:320" and also becomes the crop and decode size for later picks.
        viewModel.screenResolutionData.observe(this) {
            imgWidth = it[0]
            imgHeight = it[1]
            changeAspectRatio("H, $imgWidth:$imgHeight")
        }
        viewModel.diyImageSuccessData.observe(this) {
            if (it) {
                refreshDialogStatus(1)
            } else {
                refreshDialogStatus(2)
            }
        }

        // A custom image may exist on the device while no path is stored. In that case the
        // unparseable "error" URI makes Glide fail on purpose, so the error drawable shows,
        // Confirm stays disabled, and Reset remains visible.
        viewModel.diyImageExistData.observe(this) {
            if (it) {
                val image = SPbodyfat.getInstance().startupImage

                if (image.isEmpty()){
                    showCropImage(Uri.parse("error"))
                    return@observe
                }

                val file = File(image)
                val uri = FileProvider7.getUriForFile(this, file)
                showCropImage(uri)
            } else {
                showDefaults()
            }
        }
        // Only a true value acts. The preview then returns to the blank state with Confirm
        // disabled.
        viewModel.diyResetData.observe(this) {
            if (it) {
                restoreDefaults()
            }
        }

        // Seeding the defaults runs the resolution observer, so the preview gets the 212:318 ratio
        // before the device answers.
        viewModel.screenResolutionData.value = intArrayOf(imgWidth, imgHeight)
        // Starts in the blank state until diyImageExistData reports a custom image.
        showDefaults()

        viewModel.getScreenResolution()
    }

    // 0: syncing, 1: sync succeeded, 2: sync failed
    private fun refreshDialogStatus(status: Int) {
        // Status 0 shows the loading dialog, 1 finalises success, and 2 handles failure. Any other
        // value is ignored.
        when (status) {
            0 -> {
                showSyncLoading(status)
            }

            1 -> {
                // Stores the path of the image that was just sent, then clears diyBitmapData so a
                // stale bitmap is not reused.
                SPbodyfat.getInstance().startupImage = tempUrl
                showSyncLoading(status)
                viewModel.diyBitmapData.value = null
                // Keeps the success state visible for one second before closing. MainScope here is
                // not tied to the activity lifecycle.
                MainScope().launch {
                    delay(1000)
                    hideSyncLoading()
                    finish()
                }
            }

            2 -> {
                syncFail()
            }

        }
    }

    /**
     * The disabled look uses the theme color at alpha 128 of 255, roughly half opacity, on the
     * same green button background.
     */
    private fun changeConfirmBtnDrawable(isEnable: Boolean) {
        tvConfirm.setEnabled(isEnable)
        val color = when (isEnable) {
            true -> {
                Theme_color
            }

            false -> {
                ColorUtils.setAlphaComponent(Theme_color, 128)
            }
        }

        val drawable = ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(this, R.drawable.bg_btn_green), color)
        tvConfirm.setBackground(drawable)
    }

    override fun onclickEvent(id: Int) {
        when (id) {
            R.id.title_back -> {
                // Back is ignored while the sync dialog is resumed, so a sync in progress cannot
                // be abandoned by leaving the screen.
                syncLoadingDialog?.let {
                    if (it.isResumed) {
                        return
                    }
                }
                finish()
            }

            R.id.img_startup, R.id.img_add, R.id.ll_add_bottom -> {
                showOpenPhotoDialog()
            }

            R.id.tv_confirm -> {
                sengBitmap()
            }

            R.id.tv_reset -> {
                showRestoreDefaultDialog()
            }
        }
    }

    /**
     * Sends nothing when no image has loaded successfully.
     */
    private fun sengBitmap() {
        selectBitmap?.let {
            viewModel.sendCustomStartupBitmap(it)
        }
    }

    private fun showOpenPhotoDialog() {
        // The dialog is built once and reused on later taps.
        if (mOpenPhotoDialog == null) {
            mOpenPhotoDialog = OpenPhotoDialog(this, object : OpenPhotoDialog.DialogListener {

                override fun onCancelListener(view: View) {
                    if (mOpenPhotoDialog != null) {
                        mOpenPhotoDialog!!.dismiss()
                    }
                }

                override fun onOpenPhotoListener(view: View) {
                    if (mOpenPhotoDialog != null) {
                        mOpenPhotoDialog!!.dismiss()
                    }

                    //打开相册
                    PictureSelectUtil.with(this@CustomStartupImageActivity)
                        .gallery()
                        .crop(imgWidth, imgHeight)
                        .setCallback(pictureCallback)
                        .select()
                }

                // Like the gallery path, the camera result is cropped to the current imgWidth by
                // imgHeight and delivered to pictureCallback.
                override fun onOpenCameraListener(view: View) {
                    if (mOpenPhotoDialog != null) {
                        mOpenPhotoDialog!!.dismiss()
                    }
                    //打开相机
                    PictureSelectUtil.with(this@CustomStartupImageActivity)
                        .camera()
                        .crop(imgWidth, imgHeight)
                        .setCallback(pictureCallback)
                        .select()
                }
            })
        }
        mOpenPhotoDialog?.show()
    }

    /**
     * Only switches the visible controls. Whether Confirm is enabled depends on how loadImage
     * finishes.
     */
    private fun showCropImage(uri: Uri) {
        loadImage(uri)
        imgAdd.visibility = View.GONE
        llImgAddBottom.visibility = View.VISIBLE
        tvReset.visibility = View.VISIBLE
    }

    private fun showDefaults() {
        loadImage(null)
        imgAdd.visibility = View.VISIBLE
        llImgAddBottom.visibility = View.GONE
        tvReset.visibility = View.GONE
    }

    private fun showRestoreDefaultDialog() {
        // Built once. Confirming only asks the view model to restore the default, and the UI
        // resets later through the diyResetData observer.
        if (restoreDefaultDialog == null) {
            restoreDefaultDialog = HintDataDialogFragment.newInstance()
                .setContent(getString(R.string.body_fat_scale_restore_defaults_tips), true, ContextCompat.getColor(this, R.color.blackTextColor))
                .setOk(
                    getString(R.string.ok_bt),
                    0, ChangeIconColorUtil.getTintDrawable(
                        ContextCompat.getDrawable(this, R.drawable.bg_btn_green),
                        Theme_color
                    )
                )
                .setCancel(getString(R.string.cancel_bt), ContextCompat.getColor(this, R.color.grayTextColor))
                .setTopAndBottomPaddingAdd(DisplayUtils.dpToPixel(16f).toInt(), 0)
                .setOnDialogListener(object : HintDataDialogFragment.OnDialogListener {
                    override fun onSucceedListener(v: View?) {
                        viewModel.restoreDefaultImage()
                    }
                })
        }
        restoreDefaultDialog?.show(supportFragmentManager)
    }

    private fun restoreDefaults() {
        //显示默认的界面
        showDefaults()
    }

    private fun showSyncLoading(status: Int) {
        // One dialog instance is reused across statuses. Its status is refreshed before each show
        // call.
        if (syncLoadingDialog == null) {
            syncLoadingDialog = SyncLoadingDialogFragment.newInstance()
        }
        syncLoadingDialog?.let {
            it.refreshStatus(status)
            it.show(supportFragmentManager)
        }
    }

    private fun hideSyncLoading() {
        syncLoadingDialog?.let {
            it.dismissAllowingStateLoss()
        }
    }

    /**
     * Clears the pending bitmap. If the scale is still connected, only a toast is shown so the
     * user can retry. Otherwise the screen also closes.
     */
    fun syncFail() {
        hideSyncLoading()
        viewModel.diyBitmapData.value = null
        if (viewModel.isBleConnected()) {
            MyToast.makeText(this, getString(R.string.body_fat_scale_sync_fail_only))
        } else {
            MyToast.makeText(this, getString(R.string.body_fat_scale_sync_fail))
            finish()
        }
    }



    private fun changeAspectRatio(newRatio: String) {
        // Returns without change if the image is not inside a ConstraintLayout. The layout params
        // are only reassigned when the ratio actually differs, which avoids needless relayouts.
        val params = imgStartup.layoutParams as? ConstraintLayout.LayoutParams ?: return

        if (newRatio != params.dimensionRatio) {
            params.dimensionRatio = newRatio
            imgStartup.layoutParams = params
        }
    }

    private fun loadImage(uri: Uri?) {
        // A null URI means the blank state: no bitmap, the placeholder color, and Confirm
        // disabled.
        if (uri == null) {
            selectBitmap = null
            imgStartup.setImageResource(R.color.ailink_000e_e6e6e6)
            changeConfirmBtnDrawable(false)
        } else {
            // Decodes the image to a bitmap sized to the current resolution, so the bitmap that is
            // sent matches the device's screen size.
            Glide.with(this)
                .asBitmap()
                .override(imgWidth, imgHeight)
                .load(uri)
                .apply(options)
                .into(object : CustomTarget<Bitmap>() {
                    // Left empty, so selectBitmap keeps its reference when Glide clears the
                    // target.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        selectBitmap = null
                        imgStartup.setImageDrawable(errorDrawable)
                        changeConfirmBtnDrawable(false)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        selectBitmap = resource
                        imgStartup.setImageBitmap(resource)
                        // Resolves the URI to a file path now, so it can be persisted if the later
                        // sync succeeds.
                        tempUrl = PictureSelectUtil.getFileFromMediaUri(this@CustomStartupImageActivity, uri)
                        changeConfirmBtnDrawable(true)
                    }
                })
        }
    }

}
