/*
 * Wraps one list that different methods read in different shapes. toTopRects and transform treat
 * the elements as LabeledRect, offer and pollMax treat the list as an int max-heap with the
 * largest value at index 0, and onComplete only logs its size after a geofence removal Task
 * finishes. Each method casts the elements it reads, so an instance has to hold the element type
 * that the methods called on it expect.
 */
package app.push;

import app.push.notify.Logger2;
import kotlin.collections.CollectionsKt;
import compose.ComposeState;
import shapes.LabeledRect;
import shapes.RectTransformer;

import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class GeofenceList implements OnCompleteListener {

    public final List items;

    public GeofenceList() {
        ArrayList list = new ArrayList();
        this.items = list;
    }

    public GeofenceList(ArrayList items) {
        this.items = items;
    }

    /**
     * Sorts items in place by LabeledRect's natural order, maps every one, then keeps the first
     * numberOfRects. A count above the size returns all of them, a negative count makes subList
     * throw, and the result is a view of the new list.
     */
    public List toTopRects(int numberOfRects, RectTransformer transformer) {
        ArrayList result = new ArrayList();
        List rects = this.items;
        Collections.sort(rects);
        for (LabeledRect rect : (List<LabeledRect>) rects) {
            result.add(transformer.map(rect.rect, rect.label));
        }
        return result.subList(0, Math.min(numberOfRects, result.size()));
    }

    // removes the largest value (and any duplicates of it) from the max-heap
    public int pollMax() {
        List heap = this.items;
        if (heap.size() <= 0) {
            ComposeState.fail("Set is empty");
            // If fail returns normally, throw null raises a NullPointerException, so an empty heap
            // never reaches the read below.
            throw null;
        }

        int max = ((Number) heap.get(0)).intValue();

        // Each pass moves the last element to the root and sifts it down, stopping once the new
        // root differs from max or the heap is empty. Example: [9,4,7] gives max 9; 7 moves to the
        // root, leaving [7,4]; the child 4 is not larger, so 9 is returned with [7,4] left.
        while (!((Collection) heap).isEmpty() && ((Number) heap.get(0)).intValue() == max) {
            heap.set(0, CollectionsKt.last(heap));
            heap.remove(heap.size() - 1);
            int k = heap.size();
            // Only nodes below half have children; the children of node i sit at 2i+1 and 2i+2,
            // computed here as rightIndex - 1 and (i+1)*2.
            int half = heap.size() >>> 1;
            int parentIndex = 0;

            while (parentIndex < half) {
                int parentValue = ((Number) heap.get(parentIndex)).intValue();
                int rightIndex = (parentIndex + 1) * 2;
                int leftIndex = rightIndex - 1;
                int leftChildValue = ((Number) heap.get(leftIndex)).intValue();
                // The larger child is swapped up when it beats the parent; when both children are
                // equal the left one is taken.
                if (rightIndex < k) {
                    int rightChildValue = ((Number) heap.get(rightIndex)).intValue();
                    if (rightChildValue > leftChildValue) {
                        if (rightChildValue > parentValue) {
                            heap.set(parentIndex, rightChildValue);
                            heap.set(rightIndex, parentValue);
                            parentIndex = rightIndex;
                            continue;
                        }
                        break;
                    }
                }
                if (leftChildValue <= parentValue) {
                    break;
                }
                heap.set(parentIndex, leftChildValue);
                heap.set(leftIndex, parentValue);
                parentIndex = leftIndex;
            }
        }

        return max;
    }

    /**
     * Skips a value equal to the root or to the last element only, so an equal value elsewhere is
     * still added. Otherwise it appends and sifts up, shifting smaller parents down and writing
     * the value once at its final slot. Example: [7,4] with 9 gives index 2, whose parent 0 holds
     * 7; 7 moves down to [7,4,7], then slot 0 gets 9, giving [9,4,7].
     */
    public void offer(int value) {
        List heap = this.items;
        if (!((Collection) heap).isEmpty()
                && (((Number) heap.get(0)).intValue() == value
                || ((Number) heap.get(heap.size() - 1)).intValue() == value)) {
            return;
        }
        int index = heap.size();
        heap.add(Integer.valueOf(value));
        int parent;
        for (; index > 0; index = parent) {
            parent = (index + 1 >>> 1) - 1;
            int parentValue = ((Number) heap.get(parent)).intValue();
            if (value <= parentValue) {
                break;
            }
            heap.set(index, parentValue);
        }
        heap.set(index, value);
    }

    /**
     * Only logs the outcome, using the number of items as the geofence count; a failure inside is
     * logged, not rethrown.
     */
    @Override
    public void onComplete(Task task) {

        try {

            boolean successful = task.isSuccessful();

            if (successful) {
                Logger2.d("LocationsResponseHandler", this.items.size() + " geofences removed");
            } else {
                Logger2.d("LocationsResponseHandler", this.items.size() + " geofences not removed");
            }
        } catch (Exception exc) {
            Logger2.logException("LocationsResponseHandler", exc);
        }

    }

    /**
     * Maps all four corners of each rectangle and takes their bounding box, so a rotation yields
     * the axis-aligned box around it. Labels carry over, and a new GeofenceList is returned while
     * this one is left unchanged. Each returned point is reused to hold the next corner, which is
     * why include runs before that point is overwritten.
     */
    public GeofenceList transform(RectTransformer transformer) {
        ArrayList transformed = new ArrayList();
        for (LabeledRect item : (List<LabeledRect>) this.items) {
            // Starts inverted, with left and top at the largest float and right and bottom at the
            // most negative, so the first included point sets every edge.
            RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38F, -3.4028235E38F);
            PointF corner = new PointF();
            RectF rect = item.rect;
            corner.set(rect.left, rect.top);
            PointF first = transformer.transformPoint(corner);
            LabeledRect.include(bounds, first);
            first.set(rect.right, rect.top);
            PointF second = transformer.transformPoint(first);
            LabeledRect.include(bounds, second);
            second.set(rect.right, rect.bottom);
            PointF third = transformer.transformPoint(second);
            LabeledRect.include(bounds, third);
            third.set(rect.left, rect.bottom);
            LabeledRect.include(bounds, transformer.transformPoint(third));
            transformed.add(new LabeledRect(bounds, item.label));
        }

        return new GeofenceList(transformed);
    }


}
