/*
 * Lets the user reorder body fat scale cards in a two-column grid and sends the new order to the
 * device through HMIViewModel. The view model's cardListData fills the adapter's list, and touch
 * drags reorder it. Saving sends the first four card orders, then waits on syncStatusData while a
 * handler message, due after 5 seconds, stands by as the failure timeout. Leaving with unsaved
 * changes, by title back or the back key, first shows a dialog that either syncs or leaves without
 * saving.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.modulebodyfatscale.Activity.BaseActivity
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.utils.ChangeIconColorUtil
import com.normevik.modulebase.utils.DisplayUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditCardActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[HMIViewModel::class.java] }

    private lateinit var rvCard: RecyclerView

    /**
     * Starts empty. Its dataList is the single list instance handed to DragCallback and refilled
     * by the cardListData observer.
     */
    private val cardAdapter by lazy { EditCardAdapter(this, mutableListOf()) }

    /**
     * Created on the first showSyncLoading call and reused for every later status.
     */
    private var syncLoadingDialog: SyncLoadingDialogFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_card_edit

    override fun initView() {
        rvCard = findViewById(R.id.rv_card)
    }

    override fun initData() {
        setThemetopbar(true, Theme_color, getString(R.string.body_fat_scale_card_edit),  ContextCompat.getColor(this, R.color.white), R.drawable.ailink_0076_cardedit_save_ic)

        // Two columns, with the item at DIVIDER_POSITION spanning both. Positions 0 to 3 therefore
        // fill two rows above it, and the rest sit below.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == DIVIDER_POSITION) 2 else 1
            }
        }
        rvCard.layoutManager = layoutManager
        rvCard.adapter = cardAdapter
        rvCard.addItemDecoration(HmiItemDecoration())

        val callback = DragCallback(cardAdapter, cardAdapter.dataList)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(rvCard)

        // On ACTION_DOWN over any card holder except the one at DIVIDER_POSITION, a drag starts at
        // once, with no long press. Returning false leaves the event to the children, so their
        // click and long-click listeners still fire.
        rvCard.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val childView = rv.findChildViewUnder(e.x, e.y)
                if (childView != null && e.action == MotionEvent.ACTION_DOWN) {
                    val vh = rv.getChildViewHolder(childView)
                    if (vh is EditCardAdapter.CardHolder && vh.bindingAdapterPosition != DIVIDER_POSITION) {
                        itemTouchHelper.startDrag(vh)
                        return false
                    }
                }
                return false
            }
        })

        // Clears and refills rather than replacing the list, because DragCallback was built with
        // this same dataList instance.
        viewModel.cardListData.observe(this, Observer { highlightList ->
            cardAdapter.dataList.clear()
            cardAdapter.dataList.addAll(highlightList)
            cardAdapter.notifyDataSetChanged()
        })

        // Status 0 shows the loading dialog. Status 1 cancels the 5-second timeout, shows the
        // dialog with that status and closes the screen after one second. Status 2 goes straight
        // to syncFail. Any other value is ignored.
        viewModel.syncStatusData.observe(this) { status ->
            when(status) {
                1 -> {
                    handler.removeMessages(MSG_FAIL)
                    showSyncLoading(status)
                    MainScope().launch { delay(1000); hideSyncLoading(); finish() }
                }
                0 -> showSyncLoading(status)
                2 -> syncFail()
            }
        }

        // The order is read only when a device record exists for the saved device id. Otherwise
        // the list stays empty and saving sends nothing.
        if (DBHelper.getInstance().findDevice(SPbodyfat.getInstance().deviceId) != null) {
            // 设备存在时读取当前卡片顺序
            viewModel.getCurOrder()
        }
    }

    /**
     * Both title actions stop the shaking first. Back finishes only when nothing changed;
     * otherwise checkNeedSave has already opened the sync dialog.
     */
    override fun onclickEvent(viewId: Int) {
        if (R.id.title_back == viewId) {
            cardAdapter.stopShaking()
            if (!checkNeedSave()) {
                finish()
            }
        } else if (R.id.title_right == viewId) {
            cardAdapter.stopShaking()
            sendCardOrder()
        }
    }

    /**
     * While changes are unsaved the back key is consumed, so the dialog decides between syncing
     * and leaving.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkNeedSave()) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns true exactly when the order differs and the dialog was shown.
     */
    private fun checkNeedSave(): Boolean {
        val hasChange = viewModel.checkOrderChange(cardAdapter.dataList)
        if (hasChange) {
            showNeedSyncDialog()
        }
        return hasChange
    }

    /**
     * Sends at most the first four orders, the entries ahead of the divider slot. With six items,
     * count is 4 and only those four orders go out. MSG_FAIL is removed and re-posted, so only the
     * latest send's 5-second timeout is pending. An empty list sends nothing and arms no timeout.
     */
    private fun sendCardOrder() {
        if (cardAdapter.dataList.isNotEmpty()) {
            val count = cardAdapter.dataList.size.coerceAtMost(4)
            val order = cardAdapter.dataList.take(count).map { it.order }
            viewModel.sendOrder(order.toIntArray())
            handler.removeMessages(MSG_FAIL)
            handler.sendEmptyMessageDelayed(MSG_FAIL, 5000)
        }
    }

    /**
     * Ok resends the current order; cancel closes the screen without saving.
     */
    private fun showNeedSyncDialog() {
        HintDataDialogFragment.newInstance()
            .setContent(getString(R.string.body_fat_scale_sync_tips), true,
                ContextCompat.getColor(this, R.color.blackTextColor)
            )
            .setOk(getString(R.string.body_fat_scale_sync),
                0,
                ChangeIconColorUtil.getTintDrawable(
                    ContextCompat.getDrawable(this, R.drawable.bg_btn_green),
                    Theme_color
                ) )
            .setCancel(getString(R.string.body_fat_scale_not_save),
                ContextCompat.getColor(this, R.color.grayTextColor))
            .setTopAndBottomPaddingAdd(DisplayUtils.dpToPixel(16f).toInt(), 0)
            .setOnDialogListener(object: HintDataDialogFragment.OnDialogListener{
                override fun onSucceedListener(v: View?) {
                    sendCardOrder()
                }

                override fun onCancelListener(v: View?) {
                    finish()
                }
            })
            .show(supportFragmentManager)
    }

    /**
     * Reached from status 2 and from the timeout. Removing MSG_FAIL keeps it from running a second
     * time.
     */
    fun syncFail() {
        handler.removeMessages(MSG_FAIL)
        hideSyncLoading() // 失败时隐藏加载框
        MyToast.makeText(this, getString(R.string.body_fat_scale_sync_fail))
        finish()
    }

    /**
     * Runs on the main looper, so syncFail works with views on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (MSG_FAIL == msg.what) {
                syncFail()
            }
        }
    }

    private fun showSyncLoading(status: Int) {
        if (syncLoadingDialog == null) {
            syncLoadingDialog = SyncLoadingDialogFragment.newInstance()
        }
        syncLoadingDialog?.let {
            it.refreshStatus(status)
            it.show(supportFragmentManager)
        }
    }

    fun hideSyncLoading() {
        syncLoadingDialog?.dismiss()
    }

    /**
     * Drops a pending MSG_FAIL, so syncFail does not show a toast for and finish an already
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }


}
