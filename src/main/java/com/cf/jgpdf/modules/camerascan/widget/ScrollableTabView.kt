/*
 * A horizontal tab strip whose tabs are TextViews produced by a BaseAdapter and placed in an
 * inflated LinearLayout. The selected tab is made bold, recoloured, and scrolled toward the centre
 * of the strip by a Scroller that computeScroll advances frame by frame. setAdapter registers a
 * DataSetObserver, so any data change rebuilds the tabs through populateTabs, which then reselects
 * the stored position. A selection comes from a tap on a tab, from onLayout when the bounds
 * change, or from a direct selectTab call. selectTab does nothing until an OnTabChangeListener is
 * set, because all of its work runs inside that listener's postSelectAction.
 */
package com.cf.jgpdf.modules.camerascan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.database.DataSetObserver
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView
import app.config.StyleableAttributes
import com.cf.jgpdf.R
import kotlin.math.abs

/**
 * @Description
 *  可滚动的Tab页面（非ViewPager）
 */
class ScrollableTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    // region private

    /**
     * 设置当前选择的tab
     */
    @SuppressLint("ClickableViewAccessibility")
    fun selectTab(
        position: Int,
        isCallBack: Boolean = true
    ) {
        // Out-of-range positions are ignored, and so is a missing adapter. For example, after the
        // adapter shrinks to 2 tabs, a stored selectedPosition of 3 makes the rebuild skip
        // restyling and scrolling.
        if (this.adapter == null || position >= this.adapter!!.count || position < 0) return
        // The body runs only if postSelectAction invokes the action it is given; with no listener
        // set, neither the state nor the views change.
        onTabChangeListener?.postSelectAction{
            // tab回调
            if (position != selectedPosition) {
                // tab切换回调
                if (isCallBack) {
                    onTabChangeListener?.onTabSelected(position)
                }
                // selectedPosition is updated after the callback, so code inside onTabSelected
                // still reads the previous value here.
                selectedPosition = position
            }
            // 更新view
            for (i in 0 until containerView.childCount) {
                // Every child is cast to TextView, so an adapter that returns any other view type
                // fails with a ClassCastException.
                val child: View = containerView.getChildAt(i)
                val isSelected: Boolean = i == selectedPosition
                val color = if (isSelected) selectedColor else normalColor
                val typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                (child as TextView).typeface = typeface
                child.setTextColor(color)
            }

            // 滚动视图定位
            val scroller: Scroller = scroller
            val x: Int = containerView.scrollX
            val y: Int = containerView.scrollY
            var dx = 0
            // dx becomes the left edge of the selected tab inside the container, counting each
            // earlier tab's width plus one tabLeftMargin. For example, with tabs 100 and 120 wide
            // and a margin of 20, position 2 gives 100+20+120+20 = 260.
            for (i in 0 until position) {
                val childView = containerView.getChildAt(i)
                dx += childView.measuredWidth + tabLeftMargin
            }
            val selectedView = containerView.getChildAt(position)
            if (selectedView.visibility == VISIBLE) {
                // A tab that has not been measured yet reports width 0, so it is measured here to
                // give the centring step a width to use.
                if (selectedView.measuredWidth == 0) {
                    selectedView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
            val measuredWidth = selectedView.measuredWidth
            // maxTarget is the left position that centres the tab within this view's width; a view
            // 400 wide and a tab 80 wide give 400/2 - 80/2 = 160.
            val maxTarget = width / 2 - measuredWidth / 2
            // dx becomes the distance the content must shift, and startScroll receives its
            // negation. Continuing the example from scrollX 0: dx = 160 - 260 + 0 = -100, so
            // scrollX moves to 100 and the tab's left edge lands at 260 - 100 = 160.
            dx = maxTarget - dx
            dx += containerView.scrollX
            //固定动画时间
            scroller.startScroll(x, y, -dx, 0, TAB_ANIMATION_TIME)
            // invalidate starts the redraw chain in which computeScroll applies each animation
            // step.
            invalidate()
        }

    }

    //endregion

    //region ------static------

    companion object {
        /**
         * The fixed duration of every centring scroll, in milliseconds, whatever the distance.
         */
        private const val TAB_ANIMATION_TIME = 180
    }


    //endregion

    //region ------private------

    /**
     * 每个tab间隔距离
     */
    private var tabLeftMargin = 0

    /**
     * 选中时的颜色
     */
    private var selectedColor = 0

    /**
     * 未选中时的颜色
     */
    private var normalColor = 0

    /**
     * 当前选中的位置
     */
    var selectedPosition = 0
        private set

    /**
     * Drives containerView's scroll position, not this view's; its values are applied only in
     * computeScroll.
     */
    private var scroller: Scroller

    /**
     * Set only through setAdapter, which also moves the observer to the new adapter and rebuilds
     * the tabs.
     */
    var adapter: BaseAdapter? = null
        private set

    /**
     * 填充tab视图的容器
     */
    private lateinit var containerView: LinearLayout

    /**
     * 选中指示符
     */
    private lateinit var indicatorView: View

    /**
     * tab的触摸监听器
     */
    private val tabTouchListener = TabTouchListener()
    private var onTabChangeListener: OnTabChangeListener? = null
    //endregion

    //region ------public------

    init {
        isHorizontalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = false
        scroller = Scroller(context, DecelerateInterpolator(1f))
        // 获取配置属性
        val array: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.ScrollableTabView)
        // Styleable indices 1, 3, 2 and 0 hold the tab margin, the selected colour, the normal
        // colour and the background colour; each read falls back to an app resource when the
        // attribute is absent.
        tabLeftMargin =
            array.getDimensionPixelOffset(
                1,
                resources.getDimensionPixelOffset(R.dimen.camerascan_tab_left_margin)
            )
        selectedColor = array.getColor(
            3,
            resources.getColor(R.color.camera_scan_tab_select_color)
        )

        normalColor = array.getColor(
            2,
            resources.getColor(R.color.camera_scan_tab_normal_color)
        )
        // 背景色属性，读取后未使用
        array.getColor(
            0,
            resources.getColor(R.color.camera_scan_tab_bg_color)
        )
        // recycle must come after the last read, because the TypedArray cannot be used once it is
        // recycled.
        array.recycle()

        //初始化子View
        val view =
            LayoutInflater.from(context).inflate(R.layout.camera_scan_tabview, null)
        containerView =
            view.findViewById<View>(R.id.camera_scan_tab_container) as LinearLayout
        indicatorView =
            view.findViewById(R.id.camera_scan_iv_tab_indicator)
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun computeScroll() {
        // 当view绘制完 会调用这个方法
        if (scroller.isFinished) return
        // computeScrollOffset returns false once the animation has ended. Each true result moves
        // the container and requests another frame, which calls computeScroll again.
        if (scroller.computeScrollOffset()) {
            containerView.scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 默认设置
        if (changed) {
            // Reselecting the same position recomputes the centring for the new width without
            // firing onTabSelected, because the position is unchanged.
            selectTab(selectedPosition)
        }
    }

    fun setAdapter(tabAdapter: BaseAdapter) {
        this.adapter?.unregisterDataSetObserver(dataSetObserver) // 取消原有的观察者
        this.adapter = tabAdapter
        this.adapter?.registerDataSetObserver(dataSetObserver) // 注册新的观察者
        // The tabs are built at once rather than waiting for the first data change.
        populateTabs()
    }


    fun setOnTabChangeListener(listener: OnTabChangeListener?) {
        this.onTabChangeListener = listener
    }

    /**
     * 设置手势 检测器
     */
    fun setSlideGestureDetector(detector: GestureDetector) {
        // The detector receives every touch on every tab before tap handling runs, so swipes that
        // start on a tab still reach it.
        this.slideGestureDetector = detector
    }


    //endregion

    //region ------ interface ------

    interface OnTabChangeListener {
        fun onTabSelected(position: Int)
        /**
         * postSelectAction decides when, and whether, a selection is applied: selectTab's work
         * happens only when this method invokes the action.
         */
        fun postSelectAction(action: ()->Unit)
    }

    //endregion

    //region ------ 内部类 ------


    /**
     * 同步Adapter 变化时，刷新页面。，重新选中当前的tab
     */
    private val dataSetObserver: DataSetObserver = object : DataSetObserver() {
        // Both a change and an invalidation rebuild every tab and reapply the stored selection.
        override fun onChanged() {
            super.onChanged()
            populateTabs()
        }


        override fun onInvalidated() {
            super.onInvalidated()
            populateTabs()
        }
    }

    /**
     * 关联 手势监听
     */
    private var slideGestureDetector: GestureDetector? = null

    /**
     * 手指按下触摸事件
     */
    private var downEvent: MotionEvent? = null

    /**
     * tab的触摸监听
     */
    inner class TabTouchListener : OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // 关联手势监测
            if (null != slideGestureDetector) {
                slideGestureDetector!!.onTouchEvent(event)
            }
            // Each tab's tag holds its index, set in populateTabs; a view without an Int tag fails
            // the cast here.
            val tag = v.tag as Int
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 拿到开始的事件
                    downEvent = MotionEvent.obtain(event)
                }
                // A tap selects only when the horizontal movement between DOWN and UP is under 10
                // pixels. For example, a DOWN at x=30 selects with an UP at x=38 but not at x=41.
                // Vertical movement is not checked.
                MotionEvent.ACTION_UP -> {
                    if (null != downEvent) {
                        val absX = abs(event.x - downEvent!!.x)
                        if (absX >= 10) {
                            // x轴的位移太大，不进行选中
                            return true
                        }
                        // 两个x轴坐标接近则认为点击
                        selectTab(tag)
                    }
                }
            }
            // Always returning true keeps the tab receiving the gesture through to UP.
            return true
        }
    }

    private fun populateTabs() {
        containerView.removeAllViews()
        // The !! means populateTabs must run only after an adapter is set; setAdapter and the
        // observer both meet that rule.
        val count = this.adapter!!.count
        for (i in 0 until count) {
            // Passing a null convertView gives the adapter nothing to reuse, so every rebuild asks
            // it for a new view for each tab.
            val item = this.adapter!!.getView(i, null, null)
            // The first tab keeps default params. Each later tab gets a leftMargin of
            // tabLeftMargin, which is the same spacing selectTab adds per tab when computing
            // offsets.
            if (i == 0) {
                containerView.addView(item)
            } else {
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.leftMargin = tabLeftMargin
                containerView.addView(item, layoutParams)
            }
            item.isFocusable = true
            // The index stored here is what TabTouchListener passes to selectTab.
            item.tag = i
            item.setOnTouchListener(tabTouchListener)
        }
        // 初始化tab的状态和视图位置
        selectTab(selectedPosition)
    }

    //endregion
}
