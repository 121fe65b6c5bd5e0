/*
 * Implements a card-styled checkable button that shows an icon and a label and animates between a
 * normal and a selected color set whenever its checked state changes. Construction reads XML
 * attributes (except in the one-argument constructor), inflates the layout, applies sizes, colors
 * and the icon position, then installs an internal touch listener. A touch down checks the button
 * and a touch up fires the stored click listener. Every change through setChecked notifies the
 * registered listeners first and then starts the color animations. A touch never unchecks the
 * button, so unchecking is left to callers of setChecked or toggle.
 */
package com.zenvito.utility.widget.radiogroup

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.google.android.material.card.MaterialCardView
import com.zenvito.utility.R

class RadioButton: MaterialCardView, RadioCheckable {
    /**
     * Backing value for isChecked; assigning it directly skips the listeners and animations.
     */
    var mChecked: Boolean = false
    /**
     * Read only once, in bindView, so later changes do not reach the label; an empty string hides
     * the label.
     */
    var text:String = "Title"

    /**
     * Held in pixels, as bindView applies it with COMPLEX_UNIT_PX.
     */
    private var textSize:Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, resources.displayMetrics)
    private lateinit var textView: TextView
    private lateinit var imageView: AppCompatImageView
    private var drawableIcon: Drawable? = null

    /**
     * Pixels, used as both the width and the height of the icon.
     */
    private var iconSize:Float = 48F
    private var textColor:Int = Color.GRAY
    private var pressedTextColor:Int = Color.BLACK
    private var iconColor:Int = Color.GRAY
    private var pressedIconColor:Int = Color.BLACK
    private var btnBackgroundColor: Int = Color.WHITE
    private var pressedBtnBackgroundColor: Int = Color.LTGRAY

    /**
     * iconPosition is compared against these; any other value matches no branch in bindView, so no
     * placement rules are added.
     */
    val TOP = 0
    val RIGHT = 1
    val BOTTOM = 2
    val LEFT = 3

    private var iconPosition = TOP

    /**
     * mOnClickListener is called on ACTION_UP; mOnTouchListener receives every event after
     * internal handling. Assign it here, because calling setOnTouchListener would replace the
     * internal TouchListener.
     */
    var mOnClickListener: OnClickListener? = null
    var mOnTouchListener: OnTouchListener? = null
    /**
     * Called in insertion order; duplicates are kept and each copy is called.
     */
    private val mOnCheckedChangeListeners = arrayListOf<RadioCheckable.OnCheckedChangeListener>()

    /**
     * This constructor skips parseAttributes. The field defaults apply instead: the "Title" text,
     * a text size of 14 sp and an icon size of 48 px, not a dp value.
     */
    constructor(context: Context):super(context){
        initRadioImageButton()
    }
    // The three-argument constructor already parses the attributes and builds the view
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr: Int):super(context,attrs,defStyleAttr){
        parseAttributes(attrs)
        initRadioImageButton()
    }
    /**
     * A missing text attribute gives "", which hides the label. The icon size defaults to 16 dp,
     * e.g. 32 px at 320 dpi.
     */
    private fun parseAttributes(attrs: AttributeSet?) {
        val typedArray  = context.obtainStyledAttributes(attrs,R.styleable.RadioButton,0,0)
        try {
            text = typedArray.getString(R.styleable.RadioButton_text)?:""
            drawableIcon = typedArray.getDrawable(R.styleable.RadioButton_drawableIcon)
            // getDimension returns pixels, so the default text size is converted from 10 sp too.
            textSize = typedArray.getDimension(R.styleable.RadioButton_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10F, resources.displayMetrics))
            iconSize = typedArray.getDimension(R.styleable.RadioButton_iconSize,dpToPx(16f))
            textColor = typedArray.getColor(R.styleable.RadioButton_textColor, Color.GRAY)
            pressedTextColor = typedArray.getColor(R.styleable.RadioButton_selectedTextColor, Color.BLACK)
            iconColor = typedArray.getColor(R.styleable.RadioButton_iconColor,Color.GRAY)
            pressedIconColor = typedArray.getColor(R.styleable.RadioButton_selectedIconColor, Color.BLACK)
            btnBackgroundColor = typedArray.getColor(R.styleable.RadioButton_backgroundColor, Color.WHITE)
            pressedBtnBackgroundColor = typedArray.getColor(R.styleable.RadioButton_selectedBackgroundColor,Color.LTGRAY)
            iconPosition = typedArray.getInteger(R.styleable.RadioButton_iconPosition,TOP)
        }finally {
            // Runs in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }

    }

    /**
     * Order matters: inflateView must set the lateinit views before bindView uses them.
     */
    private fun initRadioImageButton() {
        inflateView()
        bindView()
        setCustomTouchListener()
    }
    private fun inflateView() {
        // bindView casts both views' params to RelativeLayout.LayoutParams, so in radio_button
        // both views must sit directly inside a RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.radio_button,this,true)
        // The !! throws at construction if the layout lacks either id.
        textView = findViewById(R.id.textView)!!
        imageView = findViewById(R.id.imageView)!!
    }

    private fun bindView() {
        if (text != "")
            textView.text = text
        else
            textView.visibility = View.GONE

        // The width is zero, so the stroke color kept in sync with the icon color shows only if
        // strokeWidth is raised.
        strokeWidth = dpToPx(0F).toInt()
        cardElevation = dpToPx(0F)


        strokeColor = iconColor
        setCardBackgroundColor(btnBackgroundColor)
        setContentPadding(dpToPx(5F).toInt(), dpToPx(5F).toInt(), dpToPx(5F).toInt(), dpToPx(5F).toInt())

        // The animations start from these normal colors.
        ImageViewCompat.setImageTintList(imageView,ColorStateList.valueOf(iconColor))

        imageView.layoutParams.height = iconSize.toInt()
        imageView.layoutParams.width = iconSize.toInt()
        imageView.setImageDrawable(drawableIcon)

        textView.setTextColor(textColor)
        // textSize is already in pixels; passing sp here would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)


        // addRule adds to the existing params, so the branch below only adds rules and clears
        // none.
        val imageViewParams = imageView.layoutParams as RelativeLayout.LayoutParams
        val textViewParam = textView.layoutParams as RelativeLayout.LayoutParams

        if (iconPosition == TOP) {
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            textViewParam.addRule(RelativeLayout.BELOW, R.id.imageView)
            textViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }else if (iconPosition == BOTTOM) {
            textViewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            textViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
            imageViewParams.addRule(RelativeLayout.BELOW, R.id.textView)
            imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }else if (iconPosition == LEFT) {
            // LEFT puts the icon at the left edge and the label after it, both centered
            // vertically.
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL)
            textViewParam.addRule(RelativeLayout.END_OF, R.id.imageView)
            textViewParam.addRule(RelativeLayout.CENTER_VERTICAL)
        }else if (iconPosition == RIGHT) {
            // RIGHT puts the label at the left edge and the icon directly after the label, not at
            // the card's right edge.
            textViewParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            textViewParam.addRule(RelativeLayout.CENTER_VERTICAL)
            imageViewParams.addRule(RelativeLayout.END_OF, R.id.textView)
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL)
        }

        // Reassigning the params makes the views lay out again with the new rules.
        imageView.layoutParams = imageViewParams
        textView.layoutParams = textViewParam
    }

    /**
     * Scales by densityDpi / 160, e.g. 5 dp at 320 dpi gives 5 × 2 = 10 px; callers truncate with
     * toInt.
     */
    private fun dpToPx(dp:Float):Float{
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Stored rather than passed to super, so the listener runs only from onTouchUp.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mOnClickListener = l
    }

    private fun setCustomTouchListener() {
        // super is used because this class only stores listeners and does not register them.
        super.setOnTouchListener(TouchListener())
    }

    /**
     * Pressing an already checked button changes nothing, because setChecked ignores an unchanged
     * value.
     */
    private fun onTouchDown(motionEvent: MotionEvent) {
        isChecked = true
    }

    private fun onTouchUp(motionEvent: MotionEvent) {

        //perform click
        mOnClickListener?.onClick(this)

    }

    /**
     * Below Lollipop the state still changes but the colors stay as they are, since
     * ValueAnimator.ofArgb needs API 21.
     */
    fun setCheckedState(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            animateToSelected()
    }
    fun setNormalState(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            animateToNormal()
    }

    fun getDrawableIcon(): Drawable? {
        return drawableIcon
    }

    /**
     * Updates both the field and the shown image; the view exists once any constructor has
     * returned.
     */
    fun setDrawableIcon(drawableIcon: Drawable) {
        this.drawableIcon = drawableIcon
        imageView.setImageDrawable(drawableIcon)
    }

    override fun isChecked(): Boolean{
        return mChecked
    }

    /**
     * Does nothing when the value is unchanged, so listeners fire only on a real change. They
     * receive the new value before the animation starts.
     */
    override fun setChecked(checked: Boolean) {
        if (mChecked != checked) {
            mChecked = checked
            if (mOnCheckedChangeListeners.isNotEmpty()) {
                for (i in 0 until mOnCheckedChangeListeners.size) {
                    mOnCheckedChangeListeners[i].onCheckedChanged(this, mChecked)
                }
            }
            if (mChecked) setCheckedState() else setNormalState()

        }
    }

    override fun toggle() {
        // Goes through setChecked, so listeners and animations run as for a direct change.
        isChecked = !mChecked
    }

    override fun addOnCheckChangeListener(onCheckedChangeListener: RadioCheckable.OnCheckedChangeListener?) {
        // A null listener is ignored.
        if (onCheckedChangeListener != null)
            mOnCheckedChangeListeners.add(onCheckedChangeListener)
    }

    override fun removeOnCheckChangeListener(onCheckedChangeListener: RadioCheckable.OnCheckedChangeListener?) {
        // Removes only the first matching entry if the same listener was added twice.
        mOnCheckedChangeListeners.remove(onCheckedChangeListener)
    }


    /**
     * Handles only ACTION_DOWN and ACTION_UP; other actions reach only mOnTouchListener.
     */
    private inner class TouchListener : OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onTouchDown(event)
                MotionEvent.ACTION_UP -> onTouchUp(event)
            }
            // Forward the touch event
            mOnTouchListener?.onTouch(v, event)

            // The event is always consumed
            return true
        }
    }

    /**
     * Starts four 300 ms animators together, each pushing its interpolated value on every frame.
     * The colors always start from the normal set, not from the current color, so a reversal
     * during an animation jumps. The elevation animator writes 0 on each frame, so the card stays
     * flat.
     */
    private fun animateToSelected(){

        val elevationAnimation = ValueAnimator.ofFloat(dpToPx(1F),dpToPx(1F))
        elevationAnimation.duration = 300
        elevationAnimation.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {
                cardElevation = 0F
            }

        } )
        elevationAnimation.start()

        // The icon tint and the stroke share one animated color.
        val iconColorAnimation = ValueAnimator.ofArgb(iconColor, pressedIconColor)
        iconColorAnimation.duration = 300
        iconColorAnimation.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {
                ImageViewCompat.setImageTintList(imageView,ColorStateList.valueOf(animator.animatedValue as Int))
                strokeColor = animator.animatedValue as Int
            }

        } )
        iconColorAnimation.start()

        val textColorAnimation = ValueAnimator.ofArgb(textColor, pressedTextColor)
        textColorAnimation.duration = 300
        textColorAnimation.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {
                textView.setTextColor(animator.animatedValue as Int)
            }

        } )
        textColorAnimation.start()

        val backgroundColorAnimation = ValueAnimator.ofArgb(btnBackgroundColor,pressedBtnBackgroundColor)
        backgroundColorAnimation.duration = 300
        backgroundColorAnimation.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {
                setCardBackgroundColor(animator.animatedValue as Int)
            }

        } )
        backgroundColorAnimation.start()
    }

    /**
     * Mirrors animateToSelected, going from the selected colors back to the normal ones.
     */
    private fun animateToNormal(){

        val elevationAnimation = ValueAnimator.ofFloat(dpToPx(1F),dpToPx(1F))
        elevationAnimation.duration = 300
        elevationAnimation.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {
                cardElevation = 0F
            }

        } )
        elevationAnimation.start()

        val iconColorAnimation = ValueAnimator.ofArgb(pressedIconColor,iconColor)
        iconColorAnimation.duration = 300
        iconColorAnimation.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {

                ImageViewCompat.setImageTintList(imageView,ColorStateList.valueOf(animator.animatedValue as Int))
                strokeColor = animator.animatedValue as Int
            }

        } )
        iconColorAnimation.start()

        val textColorAnimation = ValueAnimator.ofArgb(pressedTextColor,textColor)
        textColorAnimation.duration = 300
        textColorAnimation.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {

                textView.setTextColor(animator.animatedValue as Int)
            }

        } )
        textColorAnimation.start()

        val backgroundColorAnimation = ValueAnimator.ofArgb(pressedBtnBackgroundColor,btnBackgroundColor)
        backgroundColorAnimation.duration = 300
        backgroundColorAnimation.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {

                setCardBackgroundColor(animator.animatedValue as Int)
            }

        } )
        backgroundColorAnimation.start()
    }


}
