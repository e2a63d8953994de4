/*
 * Lets the user drag an AppBarLayout header by touch inside a CoordinatorLayout, then flings it on
 * release. k inspects each event: on a down it decides whether a drag may start, records the
 * pointer and start Y, and stops any running fling, and during a drag it claims moves past the
 * touch slop. v shifts the header by each Y delta through the subclass's getHeaderOffset and
 * setHeaderOffsetInRange, and on release starts an OverScroller fling stepped by a posted
 * BundleParamsFactory. Both methods share isBeingDragged, activePointerId, lastMotionY and the
 * velocity tracker, which are reset on up or cancel.
 */
package ui.appbar

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.norrivia.common.view.NorriviaAppBar
import common.BundleParamsFactory

abstract class AppBarDragBehavior : HeaderBehavior {
    /**
     * The fling step currently posted on the child; any earlier one is removed before a new fling
     * is posted.
     */
    private var flingRunnable: BundleParamsFactory? = null
    /**
     * Created on the first release and reused after that; k aborts it when a new down on the
     * header arrives mid-fling.
     */
    private var scroller: OverScroller? = null

    private var isBeingDragged = false

    /**
     * Pointer whose Y drives the drag; set to INVALID_POINTER_ID at each down before the checks
     * and again after up or cancel.
     */
    private var activePointerId = 0
    private var lastMotionY: Int = 0
    /**
     * Stays -1 until the first event reaches k, which then reads the scaled slop from
     * ViewConfiguration once.
     */
    private var touchSlop = -1

    private var velocityTracker: VelocityTracker? = null

    constructor() : super()

    constructor(i: Int) : super(i)

    /**
     * Passes the full Int range, so only the subclass's own rules limit the offset.
     */
    fun setHeaderOffset(layout: CoordinatorLayout, view: View, offset: Int) {
        setHeaderOffsetInRange(layout, view, offset, Int.MIN_VALUE, Int.MAX_VALUE)
    }

    abstract fun setHeaderOffsetInRange(layout: CoordinatorLayout, view: View, offset: Int, minOffset: Int, maxOffset: Int): Int

    abstract fun getHeaderOffset(): Int

    /**
     * Returns true to claim the gesture in two cases: a drag is under way and the pointer has
     * moved past touchSlop, or a down on the header stops an unfinished fling. Otherwise it adds
     * the event to the velocity tracker, if one exists, and returns false.
     */
    override fun k(
        layout: CoordinatorLayout,
        child: View,
        event: MotionEvent
    ): Boolean {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(layout.context).scaledTouchSlop
        }

        // Example: with touchSlop 8 and lastMotionY 300, a move to Y 290 (diff 10) claims the
        // event and makes 290 the new reference, while a move to 295 (diff 5) falls through.
        if (event.actionMasked == MotionEvent.ACTION_MOVE && isBeingDragged) {
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                // If we don't have a valid id, the touch down wasn't on a scrollable view
                return false
            }

            // If we have an active pointer and it's offset past the touch slop, start a drag
            val pointerIndex = event.findPointerIndex(activePointerId)

            // -1 means the tracked pointer is absent from this event.
            if (pointerIndex == -1) {
                return false
            }

            val y = event.getY(pointerIndex).toInt()
            val yDiff = Math.abs(y - lastMotionY)
            if (yDiff > touchSlop) {
                lastMotionY = y
                return true
            }
        }

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Cleared first, so a down that does not start a drag leaves no earlier pointer
            // behind.
            activePointerId = MotionEvent.INVALID_POINTER_ID

            // Find the pointer's initial location
            val x = event.x.toInt()
            val y = event.y.toInt()

            // These casts throw ClassCastException unless the subclass is an
            // AppBarLayout.BaseBehavior and the child is an AppBarLayout.
            val behavior = this as AppBarLayout.BaseBehavior<AppBarLayout>
            child as AppBarLayout

            // A drag callback decides alone; otherwise the last scrolling child has to sit at its top
            val dragCallback = behavior.o
            val canDragStart = if (dragCallback != null) {
                (dragCallback.delegate as NorriviaAppBar).isEnabled
            } else {
                // With no drag callback, a referenced view must be shown and unable to scroll
                // further up; a reference whose view was cleared blocks the drag, while no
                // reference at all allows it.
                val listWeakReference = behavior.n
                if (listWeakReference != null) {
                    val scroll = listWeakReference.get() as View?

                    scroll != null && scroll.isShown && !scroll.canScrollVertically(-1)
                } else {
                    true
                }
            }

            // The down must also fall inside the child's bounds in layout coordinates.
            val found = canDragStart && layout.isPointInChildBounds(child, x, y)

            isBeingDragged = found
            if (found) {
                lastMotionY = y
                activePointerId = event.getPointerId(0)
                ensureVelocityTracker()

                // Stopping an unfinished fling claims the gesture at once and returns before the
                // down is added to the tracker.
                scroller?.let {
                    if (!it.isFinished) {
                        it.abortAnimation()

                        return true
                    }
                }
            }
        }

        velocityTracker?.addMovement(event)

        return false
    }

    override fun v(
        layout: CoordinatorLayout,
        child: View,
        event: MotionEvent
    ): Boolean {
        var consumeEvent = false

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = event.findPointerIndex(activePointerId)

                if (activePointerIndex == -1) {
                    return false
                }

                val y = event.getY(activePointerIndex).toInt()
                // A positive dy means the finger moved up. Example: lastMotionY 400 and Y 370 give
                // dy 30, so offset -10 becomes -40, clamped between minOffset and 0.
                val dy = lastMotionY - y

                lastMotionY = y

                val child = child as AppBarLayout
                // Example: a down-nested scroll range of 200 with a top inset of 24 gives
                // minOffset -176.
                val minOffset = -child.getDownNestedScrollRange() + child.getTopInset()

                setHeaderOffsetInRange(layout, child, getHeaderOffset() - dy, minOffset, 0)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // When a pointer lifts, tracking switches to the other one by index: 1 if index 0
                // lifted, otherwise 0. Adding 0.5 before truncating rounds a positive Y to the
                // nearest pixel.
                if (event.actionIndex == 0) {
                    activePointerId = event.getPointerId(1)
                    val y = event.getY(1) + 0.5f

                    lastMotionY = y.toInt()
                } else {
                    activePointerId = event.getPointerId(0)
                    val y = event.getY(0) + 0.5f
                    lastMotionY = y.toInt()
                }
            }

            MotionEvent.ACTION_UP -> {
                val velocityTracker = velocityTracker
                if (velocityTracker != null) {
                    // An up is reported as consumed whenever a tracker exists, whether or not the
                    // header actually moved.
                    consumeEvent = true

                    velocityTracker.addMovement(event)
                    // 1000 gives the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000)

                    val yvel = velocityTracker.getYVelocity(activePointerId)
                    val minOffset = -(child as AppBarLayout).getTotalScrollRange()

                    flingRunnable?.let {
                        child.removeCallbacks(it)
                        flingRunnable = null
                    }

                    val scroller = this.scroller ?: OverScroller(child.context).also {
                        this.scroller = it
                    }

                    // Flings on the Y axis only, from getTopAndBottomOffset with the rounded
                    // velocity, bounded between minus the total scroll range and 0.
                    scroller.fling(
                        0,
                        getTopAndBottomOffset(),
                        0,
                        Math.round(yvel),
                        0,
                        0,
                        minOffset,
                        0
                    )

                    // While the fling still has distance to cover, a BundleParamsFactory is posted
                    // on the child's next animation frame; otherwise G runs at once, followed by
                    // child.e when child.k holds.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = BundleParamsFactory(
                            this,
                            layout,
                            child,
                            16,
                            false
                        )

                        child.postOnAnimation(flingRunnable)
                    } else {
                        (this as AppBarLayout.BaseBehavior<AppBarLayout>).G(layout, child)

                        if (child.k) {
                            child.e(child.f(AppBarLayout.BaseBehavior.D(layout)))
                        }
                    }
                }

                // Every up ends the gesture and releases the tracker, whether or not a fling
                // started.
                isBeingDragged = false
                activePointerId = MotionEvent.INVALID_POINTER_ID

                this.velocityTracker?.let {
                    it.recycle()
                    this.velocityTracker = null
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                activePointerId = MotionEvent.INVALID_POINTER_ID

                velocityTracker?.let {
                    it.recycle()
                    velocityTracker = null
                }
            }
        }

        // Up and cancel skip this step because they have just released the tracker.
        velocityTracker?.addMovement(event)

        return isBeingDragged || consumeEvent
    }

    /**
     * Obtains a tracker only when none is held, so one tracker serves the whole gesture until up
     * or cancel recycles it.
     */
    private fun ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }
}
