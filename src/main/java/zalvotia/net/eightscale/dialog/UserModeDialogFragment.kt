/*
 * Shows a dialog that lists user modes on a scrolling text wheel and passes the chosen mode to
 * OnUserModeListener. Callers supply the list and current mode with setUserList. That call may
 * come before or after the view exists: the data is kept in fields and applied in initData, or
 * applied at once if the binding is already inflated. initAdapter fills the wheel and finds
 * selectModeIndex. The wheel's scroll callback then updates that index, and refreshTips shows the
 * description for it. The binding is only valid between onCreateView and onDestroyView.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.Utils.getDescRes
import zalvotia.net.eightscale.Utils.getTitleRes
import zalvotia.net.eightscale.databinding.DialogUserModeBinding

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.solretro.moduleuser.utils.UserModeEight
import com.solretro.moduleview.TextScrollView
import com.normevik.modulebase.utils.setDrawableTint

class UserModeDialogFragment : BaseDialogFragment() {

    private var _binding: DialogUserModeBinding? = null
    private val binding get() = _binding!!
    private var listener: OnUserModeListener? = null
    private var selectModeIndex: Int = 0
    /**
     * Resolved on first use by indexing the theme color array with the stored theme setting, so
     * the fragment's resources must be reachable by then.
     */
    private val themeColor by lazy { resources.getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().themeColor] }

    private var modeList: List<UserModeEight> = emptyList()
    private var curMode: UserModeEight = UserModeEight.STANDARD

    companion object {
        const val TAG = "UserModeDialogFragment"

        @JvmStatic
        fun newInstance(): UserModeDialogFragment {
            return UserModeDialogFragment()
        }
    }

    init {
        mCancelBlank = true
        mWidthPercentage = 0.9f
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogUserModeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun initParams() {
        // These are assigned before super.initParams() runs, and this full width replaces the 0.9
        // set in init.
        mBottom = true
        mWidthPercentage = 1.0f
        super.initParams()
    }

    override fun initView(view: View) {
        binding.ivClose.setDrawableTint(themeColor)
        binding.ivConfirm.setDrawableTint(themeColor)

    }

    override fun initData() {
        initAdapter(modeList, curMode)
    }

    override fun initListener() {
        val viewWheel = binding.viewWheel
        // Once the wheel reports it is initialised, it scrolls to the index that initAdapter found
        // for the current mode.
        viewWheel.setOnInitListener {
            viewWheel.moveTo(selectModeIndex)
            viewWheel.refresh()
        }
        viewWheel.setOnScrollListener(object : TextScrollView.OnScrollListener {
            override fun onScrollFinish(pos: Int, text: String?) {
                // The index and tips change only when the wheel settles on a different position,
                // so landing on the same item does nothing.
                if (pos != selectModeIndex) {
                    selectModeIndex = pos
                    refreshTips()
                }
            }

            override fun onScroll(pos: Int, text: String?) {
            }

        })
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivConfirm.setOnClickListener {
            this@UserModeDialogFragment.dismissAllowingStateLoss()
            listener?.onConfirm(modeList[selectModeIndex])
        }
    }

    private fun refreshTips() {
        // A description resource of 0 means the mode has no description, so the tip text is
        // cleared and its icon is hidden.
        if (modeList[selectModeIndex].getDescRes() != 0) {
            binding.tvTips.text = getString(modeList[selectModeIndex].getDescRes())
            binding.imgTips.visibility = View.VISIBLE
        } else {
            binding.tvTips.text = ""
            binding.imgTips.visibility = View.GONE
        }
    }

    fun setUserList(list: List<UserModeEight>, curMode: UserModeEight): UserModeDialogFragment {
        modeList = list
        this.curMode = curMode
        // Before the view is created the list is only stored, and initData applies it later.
        if (_binding != null) {
            initAdapter(list, curMode)
        }
        return this
    }

    private fun initAdapter(list: List<UserModeEight>, curMode: UserModeEight) {
        val arrayList = arrayListOf<Pair<Int, String>>()
        // Each entry pairs a list index with that mode's title. For modes [A, B, C] with curMode
        // of B's type, selectModeIndex becomes 1. With no match it keeps its earlier value, which
        // is 0 at first.
        list.forEachIndexed { index, t ->
            arrayList.add(Pair(index, getString(t.getTitleRes())))
            if (t.userModeType == curMode.userModeType) {
                selectModeIndex = index
            }
        }
        val noWebColor = ContextCompat.getColor(requireContext(), R.color.lightGrayTextColor)
        binding.viewWheel.setList(arrayList)
        binding.viewWheel.setLine(3)
        binding.viewWheel.setCenterColorFont(themeColor)
        binding.viewWheel.setLineColor(noWebColor)
        binding.viewWheel.setTextColor(noWebColor)
        refreshTips()
    }

    fun setOnAddUserListener(listener: OnUserModeListener): UserModeDialogFragment {
        this.listener = listener
        return this
    }

    interface OnUserModeListener {
        fun onConfirm(mode: UserModeEight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
