/*
 * Shows a grid of promoted apps. Each card is built in code and holds an icon, a spinner and a
 * two-line title. Clicking a card opens the app's link and reports the click in the background.
 * Card, icon and spinner sizes come from the screen height, read once in the constructor.
 * onCreateViewHolder sets the shared layout-param fields and the cv field just before it builds a
 * ViewHolder, whose constructor reads them and adds its views to that card, so holders must only
 * be built there. Each bind starts a DownloadImageTask for the icon, and each click starts a
 * ReportClick that posts the title.
 */
package belvinex.startandexitpageads.AppWalls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class StartAdapter extends RecyclerView.Adapter<StartAdapter.ViewHolder> {


    /**
     * Activity used to build every view, to read the display size and to launch the link on click.
     */
    Activity c;

    private List<HomeValue> homeList;
    private LayoutInflater inflater;
    String Appname;
    /**
     * Set to the item of the latest bind; click handling looks items up again by the position tag
     * instead of using this.
     */
    HomeValue currentPost;
    /**
     * Screen size in pixels from the default display, read once; height picks the size tier for
     * cards and title text.
     */
    int width;
    int height;
    /**
     * Card most recently made in onCreateViewHolder; the ViewHolder constructor adds its content
     * to it.
     */
    CardView cv;
    ProgressBar pb;
    /**
     * Rebuilt on every onCreateViewHolder call for the current tier and read by the ViewHolder
     * constructor built right after.
     */
    LinearLayout.LayoutParams paramsm,pbparams;
    LinearLayout.LayoutParams paramsmImg;
    RelativeLayout.LayoutParams paramsmText;


    public StartAdapter(Activity context, List<HomeValue> homeList) {



        c = context;
        // Display.getSize gives the usable area in pixels, so the tiers below compare pixel
        // heights, not dp.
        Display display = c.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        this.homeList = homeList;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public StartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        cv = new CardView(c);

        // Three tiers by screen height: up to 900, 901 to 1280, and above. For example, height
        // 1280 gives cards 280 px tall with 8 px margins and a 180 px icon and spinner, with the
        // icon pushed 20 px down.
        if (height <= 900) {
            paramsm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
            paramsm.setMargins(5, 5, 5, 5);
            pbparams = new LinearLayout.LayoutParams(130,130);

            paramsmImg = new LinearLayout.LayoutParams(130, 130);
            paramsmImg.setMargins(0, 10, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        } else if (height > 900 && height <= 1280) {
            paramsm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 280);
            paramsm.setMargins(8, 8, 8, 8);
            pbparams = new LinearLayout.LayoutParams(180, 180);
            paramsmImg = new LinearLayout.LayoutParams(180, 180);
            paramsmImg.setMargins(0, 20, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            paramsm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400);
            paramsm.setMargins(12, 12, 12, 12);
            pbparams = new LinearLayout.LayoutParams(240,240);
            paramsmImg = new LinearLayout.LayoutParams(240, 240);
            paramsmImg.setMargins(0, 30, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        paramsm.gravity = Gravity.CENTER_VERTICAL;

        cv.setCardBackgroundColor(Color.parseColor("#fafafa"));
        cv.setClickable(true);
        cv.setFocusable(true);
        cv.setLayoutParams(paramsm);

        // The holder constructor reads the param fields set above and adds its layout into cv, so
        // it has to run after them.
        return new StartAdapter.ViewHolder(cv);
    }

    @Override
    public void onBindViewHolder(StartAdapter.ViewHolder holder, final int position) {
        currentPost = homeList.get(position);

        holder.TV_Title.setText(currentPost.getNameTitle());
        holder.imageView.setTag(currentPost.getImage());
        holder.TV_Title.setTag(position);
        // The position tag on the item layout is what the click handler reads to find its item.
        holder.linearLayout.setTag(position);
        holder.imageView.setTag(position);
        // A new download runs on every bind, including when a recycled holder is rebound; the
        // spinner shows until that download finishes.
        new DownloadImageTask(holder.imageView, holder.pb).execute(homeList.get(position).getImage());


        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the tag set at bind time, so the click maps to the item last bound to this
                // holder; a holder rebound from position 2 to 8 opens item 8's URL.
                int position = (int) v.getTag();
                Appname = homeList.get(position).getNameTitle();
                // Opens the item's URL with ACTION_VIEW, then reports the click by title in the
                // background.
                c.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(homeList.get(position).getUrls())));
                new ReportClick().execute(Appname);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid.
        return (homeList == null) ? 0 : homeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        TextView TV_Title;
        ImageView imageView;
        ProgressBar pb;
        /**
         * Built at field initialisation, before the constructor body runs, using the adapter's
         * Activity.
         */
        LinearLayout linearLayout = new LinearLayout(c);

        public ViewHolder(View itemView) {
            super(itemView);

            LinearLayout.LayoutParams paramsml = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            paramsml.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(paramsml);

            // Spinner and icon are stacked in this RelativeLayout at the same horizontally centred
            // spot, so the spinner fills the icon's place until it is hidden.
            RelativeLayout rl = new RelativeLayout(c);
            RelativeLayout.LayoutParams r1params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            r1params.addRule(Gravity.CENTER_HORIZONTAL);
            rl.setGravity(Gravity.CENTER_HORIZONTAL);
            rl.setLayoutParams(r1params);

            pb = new ProgressBar(c);
            // These param objects are the ones just built in onCreateViewHolder for this holder's
            // size tier.
            pbparams.gravity = Gravity.CENTER_HORIZONTAL;
            pb.setLayoutParams(pbparams);


            imageView = new ImageView(c);
            paramsmImg.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(paramsmImg);

            rl.addView(pb);
            rl.addView(imageView);

            RelativeLayout relativeLayout = new RelativeLayout(c);
            RelativeLayout.LayoutParams paramsmlRel = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsmlRel.setMargins(0, 0, 0, 9);
            paramsmlRel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.setLayoutParams(paramsmlRel);

            TV_Title = new TextView(c);
            // Pins the title to the bottom of its RelativeLayout, which is itself aligned to the
            // bottom with a 9 px margin.
            paramsmText.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            TV_Title.setGravity(Gravity.CENTER);
            TV_Title.setTextColor(Color.parseColor("#717171"));
            TV_Title.setTypeface(Typeface.SERIF);
            TV_Title.setSingleLine(false);
            TV_Title.setMaxLines(2);
            TV_Title.setLayoutParams(paramsmText);

            // Title size in sp by height: 12.5 up to 800, 13.5 up to 1280, 15 up to 1920; above
            // 1920 no size is set and the TextView default stays. For example, height 1080 gives
            // 13.5.
            if (height <= 800) {
                TV_Title.setTextSize(12.5f);
            } else if (height > 800 && height <= 1280) {
                TV_Title.setTextSize(13.5f);
            } else if (height > 1280 && height <= 1920) {
                TV_Title.setTextSize(15);
            }

            relativeLayout.addView(TV_Title);
            linearLayout.addView(rl);
            linearLayout.addView(relativeLayout);
            // Attaches the content to the adapter's cv field, which is this holder's itemView when
            // it is built from onCreateViewHolder.
            cv.addView(linearLayout);


        }
    }


    /**
     * Loads one icon off the main thread and swaps the spinner for the image when done.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        ProgressBar pb;

        public DownloadImageTask(ImageView bmImage, ProgressBar pb) {
            this.bmImage = bmImage;
            this.pb = pb;
            // Shown at construction, which happens during bind on the main thread, before the
            // download starts.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used.
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                mIcon = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            pb.setVisibility(View.INVISIBLE);
            // A null result clears the image, so a failed download leaves an empty slot with the
            // spinner hidden.
            bmImage.setImageBitmap(result);

        }
    }

    /**
     * Reports one click to the remote counter by posting the app title as the form field "name".
     */
    public class ReportClick extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                // 2000 ms socket timeout so a slow server does not hold the task thread long.
                httpclient.getParams().setParameter("http.socket.timeout", 2000);
                HttpPost httppost = new HttpPost("http://appwall.example/adv/NewAppWall/public/StartAppWallClicks.php");
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
                nameValuePairs.add(new BasicNameValuePair("name", params[0]));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
// Execute HTTP Post Request
                httpclient.execute(httppost);
                // Shuts down the client's connections after the single request; the response body
                // is never read.
                httpclient.getConnectionManager().shutdown();
                Log.d("TAG","successfully counted clicks");

            } catch (Exception e) {
                // Failures, including timeouts, are only logged; the link has already been opened
                // by then.
                Log.d("TAG",""+e);
            }

            return null;
        }
    }
}
