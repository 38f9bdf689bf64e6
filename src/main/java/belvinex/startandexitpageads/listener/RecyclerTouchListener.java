/*
 * Turns taps on RecyclerView items into RecyclerClickListener calls, using a GestureDetector to
 * tell a tap apart from other touches.
 */
package belvinex.startandexitpageads.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands a single tap on an item to the listener and intercepts nothing, so the items' own click
 * listeners still fire.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerClickListener clickListener;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, RecyclerClickListener clickListener) {
        this.clickListener = clickListener;
        // Only onSingleTapUp returns true, so the detector's onTouchEvent reports true on the
        // finger-up of a single tap; drags and scrolls give false and call nothing.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The child is looked up at each event's own coordinates, so the item under the lifting
        // finger is the one reported.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
