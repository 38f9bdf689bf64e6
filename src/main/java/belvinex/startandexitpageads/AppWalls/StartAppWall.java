/*
 * Builds a vertical LinearLayout holding a three-column RecyclerView and, when the device is
 * online, fills it with app entries fetched as JSON. layout_recycle creates the views and starts
 * JSONAsync, which parses the feed into homeList in the background and then attaches a
 * StartAdapter to the recyclerView field. Offline, the same empty grid is returned with no adapter
 * and no fetch.
 */
package belvinex.startandexitpageads.AppWalls;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import belvinex.startandexitpageads.listener.RecyclerClickListener;
import belvinex.startandexitpageads.listener.RecyclerTouchListener;

import org.json.JSONObject;

public class StartAppWall {
    Activity c;
    List<HomeValue> homeList;
    RecyclerView recyclerView;
    LinearLayout layoutrecycle;

    public LinearLayout layout_recycle(Activity context) {
        c = context;

        // Online: start the fetch and call GeoLocation.storeLocation, then build the grid;
        // onPostExecute reads recyclerView, which is assigned a few lines below.
        if(AppStatus.getInstance(c).isOnline()){
            new JSONAsync().execute();
            GeoLocation.storeLocation(c);
            layoutrecycle = new LinearLayout(c);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutrecycle.setLayoutParams(params);
            layoutrecycle.setOrientation(LinearLayout.VERTICAL);

            recyclerView = new RecyclerView(c);
            recyclerView.setClickable(true);
            recyclerView.setFocusable(true);
            recyclerView.setLongClickable(true);
            // Three columns, scrolling vertically, not reversed.
            GridLayoutManager gridLayoutManagerVertical = new GridLayoutManager(c, 3, LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(gridLayoutManagerVertical);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // The item click callback is empty; opening links and reporting clicks are done by the
            // listeners StartAdapter sets on each card.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(c, recyclerView, new RecyclerClickListener() {

                @Override
                public void onClick(View view, final int position) {


                }
            }));


            layoutrecycle.addView(recyclerView);
        }
        else{
            // Offline branch builds the same views but starts no fetch and sets no adapter, so the
            // grid stays empty.
            layoutrecycle = new LinearLayout(c);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutrecycle.setLayoutParams(params);
            layoutrecycle.setOrientation(LinearLayout.VERTICAL);

            recyclerView = new RecyclerView(c);
            recyclerView.setClickable(true);
            recyclerView.setFocusable(true);
            recyclerView.setLongClickable(true);
            GridLayoutManager gridLayoutManagerVertical = new GridLayoutManager(c, 3, LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(gridLayoutManagerVertical);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(c, recyclerView, new RecyclerClickListener() {

                @Override
                public void onClick(View view, final int position) {


                }
            }));


            layoutrecycle.addView(recyclerView);
        }
        return layoutrecycle;
    }


    class JSONAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread; homeList is written here and only read in onPostExecute,
            // after this returns.
            JSONObject jsonObject = new JSONHelper().getJSONFromUrl("http://appwall.example/adv/NewAppWall/public/StartAppWall.php");
            homeList = new JSONHomeParser().parse(jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Built on the main thread once the list is ready; a null list shows as empty since
            // getItemCount returns 0 for null.
            StartAdapter homeAdapter = new StartAdapter(c,homeList); // that will get data from list
            recyclerView.setAdapter(homeAdapter);
        }
    }
}
