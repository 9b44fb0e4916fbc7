/*
 * Shows a frameless dialog that lists users by nickname and reports the index of the tapped row to
 * an action the caller supplies. The caller assigns userList and the action before the view is
 * built. onViewCreated then wires a ListView to an inline adapter whose rows are centered gray
 * TextViews of a fixed height. A tap dismisses the dialog first and then passes the row position,
 * which is an index into userList.
 */
package com.normevik.sphygmometer.test.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.normevik.greendaolib.bean.User
import com.normevik.sphygmometer.R

class SelectTesterDialog : DialogFragment() {

    /**
     * Must be set before onViewCreated runs. When it is null or empty, the list gets no adapter
     * and no click handler, so the dialog shows an empty list.
     */
    var userList: ArrayList<User>? = null
    private var selectAction: ((position: Int) -> Unit)? = null

    /**
     * Returns the dialog itself so the setter can be chained right after construction.
     */
    fun setSelectAction(action: (Int) -> Unit): SelectTesterDialog {
        selectAction = action
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here because the style has to be in place before the dialog window is created.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_tester, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local copy lets the null-or-empty check smart-cast. The adapter below still reads
        // the field, so reassigning it later changes what the rows show.
        val userList = userList
        if (userList.isNullOrEmpty()) return
        val resources = view.context.resources
        val itemHeight = resources.getDimensionPixelOffset(R.dimen.public_item_height)
        val grayColor = resources.getColor(R.color.grayTextColor)
        val listView: ListView = view.findViewById(R.id.listView)
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            selectAction?.invoke(position)
        }
        listView.adapter = object : BaseAdapter() {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // convertView is ignored, so every row builds a fresh TextView.
                val tv = TextView(parent.context)
                tv.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight)
                tv.gravity = Gravity.CENTER
                tv.setTextColor(grayColor)
                tv.text = getItem(position)?.nickname
                return tv
            }

            override fun getItem(position: Int): User? {
                // Throws if position is outside the list, and returns null only when the field has
                // become null.
                return this@SelectTesterDialog.userList?.get(position)
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getCount(): Int {
                return this@SelectTesterDialog.userList?.size ?: 0
            }
        }
    }
}
