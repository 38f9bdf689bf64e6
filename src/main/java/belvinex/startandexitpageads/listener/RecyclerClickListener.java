/*
 * Callback receiving the tapped item view and its adapter position.
 */
package belvinex.startandexitpageads.listener;

import android.view.View;

public interface RecyclerClickListener {
    void onClick(View view, int position);
}
