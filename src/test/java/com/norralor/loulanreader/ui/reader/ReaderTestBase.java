/*
 * Helpers shared by the reader tests. They open OnlineReadActivity for a book and chapter and wait
 * until a page is visible, reach its PageView and visible Page, render a frame into a bitmap, and
 * replay finger drags as touch events. All of them are static and act on whatever activity or view
 * the caller passes in. page() can be null until openReader's wait has passed.
 */
package com.norralor.loulanreader.ui.reader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cybetix.breader.bean.Page;
import com.cybetix.breader.widget.PageView;
import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;

/**
 * Opens the online reader and turns its pages as a finger does.
 */
abstract class ReaderTestBase extends AppTestBase {
    /** Opens book aid at chapter chapterNo and waits for its first page. */
    static OnlineReadActivity openReader(String aid, int chapterNo) {
        Intent intent = new Intent().setClassName("com.norralor.loulanreader", OnlineReadActivity.class.getName())
                .putExtra("aid", aid).putExtra("pathId", "0").putExtra("bookName", "书").putExtra("chapterNo", chapterNo);
        OnlineReadActivity read = launch(OnlineReadActivity.class, intent);
        // Before the chapter's text is laid out, page() gives null, so waiting on it keeps callers
        // from seeing an empty reader.
        idleUntil("the first page", () -> page(read) != null);
        return read;
    }

    static PageView pageView(OnlineReadActivity read) {
        return read.findViewById(R.id.pageView);
    }

    static Page page(OnlineReadActivity read) {
        return pageView(read).getVisiblePageContent();
    }

    /** Draws a frame of the view, as the screen would, and returns it. */
    static Bitmap frame(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // computeScroll runs first so that a scroll still in progress, such as a page turn, moves
        // one step before the frame is drawn.
        view.computeScroll();
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Drags across the middle of the page, along x (or y when vertical), from fraction "from" to
     * "to", then to "back", and lets go.
     */
    static void drag(View v, boolean vertical, float from, float to, float back) {
        long t = SystemClock.uptimeMillis();
        // The drag goes through a quarter and a half of the way so the move reads as a gradual
        // drag; for example, 0.8 to 0.2 gives the points 0.8, 0.65, 0.5, 0.2, 0.2.
        float[] path = {from, from + (to - from) / 4, from + (to - from) / 2, to, back};
        // Six events are sent for five points: index 0 is DOWN, indexes 1 to 4 are MOVE, and index
        // 5 is UP at the last point, which Math.min repeats.
        for (int i = 0; i < path.length + 1; i++) {
            float p = path[Math.min(i, path.length - 1)];
            float x = vertical ? v.getWidth() / 2f : v.getWidth() * p;
            float y = vertical ? v.getHeight() * p : v.getHeight() / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 20 ms apart from one shared down time, so the view sees a steady drag
            // speed.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
        }
    }

    /** Turns to the next page by dragging from right to left (bottom to top when vertical). */
    static void swipeNext(OnlineReadActivity read, boolean vertical) {
        // Because back equals to, the finger lifts where it stopped and the drag never turns back.
        drag(pageView(read), vertical, 0.8f, 0.2f, 0.2f);
    }
}
