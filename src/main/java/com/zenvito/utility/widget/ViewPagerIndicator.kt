/*
 * Draws one dot per adapter page of an attached ViewPager and relays that pager's page events.
 * setupWithViewPager registers a single internal listener on the pager. Its onPageSelected stores
 * the page and redraws before passing the event on to the listeners added here. The page count is
 * read at every measure and draw, and is zero without a pager or adapter.
 */
package com.zenvito.utility.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot in the accent colour.
 * Page changes of the pager are passed on to the listeners added here.
 */
class ViewPagerIndicator : View {

    private var viewPager: ViewPager? = null
    private var currentPage = 0
    private val onPageChangeListeners = ArrayList<ViewPager.OnPageChangeListener>()

    /**
     * Dot radius and gap in px: 4 dp and 8 dp, which is 8 and 16 at density 2.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val spacing = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedColor = Color.WHITE
    private var unselectedColor = Color.GRAY

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The theme's colorAccent becomes the selected colour; white stays when the theme gives
        // none.
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
        selectedColor = typedArray.getColor(0, selectedColor)
        typedArray.recycle()
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Each callback iterates over a copy, so a listener that adds another listener during
            // the call does not break the loop.
            for (listener in ArrayList(onPageChangeListeners)) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            invalidate()
            for (listener in ArrayList(onPageChangeListeners)) {
                listener.onPageSelected(position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            for (listener in ArrayList(onPageChangeListeners)) {
                listener.onPageScrollStateChanged(state)
            }
        }
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        // Detaches from any previous pager, so only the newest pager moves the dots.
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        currentPage = viewPager.currentItem
        viewPager.addOnPageChangeListener(pageChangeListener)
        // A new pager may have a different page count, which changes the measured width.
        requestLayout()
        invalidate()
    }

    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        onPageChangeListeners.add(listener)
    }

    private fun pageCount(): Int = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        // At density 2, three pages give 3 × 16 + 2 × 16 = 80 px plus the horizontal padding. The
        // height is one dot diameter plus the vertical padding.
        val width = if (count == 0) 0F else count * 2 * radius + (count - 1) * spacing
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        if (count == 0) return
        // The row of dots is centred in the view.
        val rowWidth = count * 2 * radius + (count - 1) * spacing
        // The row is centred in the whole view width: a 200 px view with an 80 px row puts the dot
        // centres at 68, 100 and 132.
        var cx = (width - rowWidth) / 2 + radius
        val cy = height / 2F
        for (i in 0 until count) {
            paint.color = if (i == currentPage) selectedColor else unselectedColor
            canvas.drawCircle(cx, cy, radius, paint)
            cx += 2 * radius + spacing
        }
    }
}
