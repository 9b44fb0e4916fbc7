/*
 * Shows a frameless dialog that lists users by nickname and reports the index of the tapped row to
 * a callback supplied by the caller. The caller must set userList and register the callback
 * through setSelectAction before the dialog's view is created. onViewCreated reads the list once
 * to decide whether to attach an adapter at all. A tap dismisses the dialog and then passes the
 * row position, which indexes directly into userList.
 */
package com.normevik.module4GSphygmometer.test.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.normevik.greendaolib.bean.User
import com.normevik.module4GSphygmometer.R

class SelectTesterDialog : DialogFragment() {
    /**
     * onViewCreated checks this only once, but the adapter reads it on every call, so later
     * changes show up only if the list is redrawn.
     */
    var userList: ArrayList<User>? = null

    private var selectAction: ((position: Int) -> Unit)? = null

    /**
     * Returns the same dialog so the call can be chained after construction.
     */
    fun setSelectAction(action: (position: Int) -> Unit): SelectTesterDialog {
        selectAction = action
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setting the style in onAttach applies the frameless MyDialog style before the dialog
        // itself is built.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //添加一个布局
        return inflater.inflate(R.layout.sphymometer_4g_dialog_select_tester, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null or empty list leaves the ListView without an adapter, so the layout shows with no
        // rows and taps do nothing.
        if (userList == null || userList!!.isEmpty()) {
            return
        }
        val resources= view.context.resources
        val height=resources.getDimensionPixelOffset(R.dimen.public_item_height)
        val color=resources.getColor(R.color.grayTextColor)

        val listView = view.findViewById<ListView>(R.id.listView)
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                dismiss()
                selectAction?.invoke(position)
            }
        listView.adapter=object :BaseAdapter(){
            override fun getCount(): Int {
                return userList?.size ?: 0
            }

            override fun getItem(position: Int): User? {
                return userList?.get(position)
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Each row is a new TextView with the fixed item height, centred text and the gray
                // color read above.
                val textView=TextView(parent.context)

                textView.layoutParams=AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height)
                textView.gravity=Gravity.CENTER
                textView.setTextColor(color)
                textView.text=getItem(position)?.nickname

                return textView
            }

        }
    }
}
