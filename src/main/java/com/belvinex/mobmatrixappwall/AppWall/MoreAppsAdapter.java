/*
 * Shows a list of apps as coloured cards in a RecyclerView, each with an icon loaded by Picasso
 * and a title of up to two lines. The constructor reads the screen size in pixels once, and the
 * height picks fixed pixel sizes for the card, icon and text. onCreateViewHolder builds a bare
 * CardView in the field cv and fills the shared layout-param fields. It then constructs a
 * ViewHolder, whose constructor reads those same fields and adds its views into cv, so the two
 * must run in that order. onBindViewHolder sets only the card colour, title and icon for a row.
 */
package com.belvinex.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvinex.mobmatrixappwall.model.Apps;
import com.belvinex.mobmatrixappwall.rest.urls.BitmapCreater;
import com.belvinex.mobmatrixappwall.rest.urls.MyUrls;
import com.squareup.picasso.Picasso;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {


    String Appname;
    Activity activity;
    /**
     * Overwritten on every bind with the row being bound, so it only holds meaning inside
     * onBindViewHolder.
     */
    Apps currentPost;
    private List<Apps> homeList;
    private LayoutInflater inflater;
    int width;
    /**
     * Holds the card made by the most recent onCreateViewHolder call; the ViewHolder constructor
     * adds its content to whatever this field points at.
     */
    CardView cv;
    /**
     * Chosen per screen height in onCreateViewHolder and read by the ViewHolder constructor, so
     * they must be assigned before a ViewHolder is built.
     */
    LinearLayout.LayoutParams paramsm, paramsmImg;
    RelativeLayout.LayoutParams paramsmText;
    int height;

    public MoreAppsAdapter(Activity activity, List<Apps> homeList) {
        this.activity = activity;
        // Display size in raw pixels, read once when the adapter is built; only height is used to
        // choose sizes below.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point=new Point();
        display.getSize(point);
        width = point.x;
        height = point.y;
        this.homeList = homeList;
        inflater = LayoutInflater.from(activity);

    }

    public MoreAppsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Must be assigned before the ViewHolder is constructed, because that constructor adds its
        // layout to this field and not to its own argument.
        cv = new CardView(activity);
        // Card, icon and text sizes are picked in raw pixels by screen height
        if (height <= 900) {
            paramsm = new LinearLayout.LayoutParams(MATCH_PARENT, 230);
            paramsm.setMargins(5, 5, 5, 5);
            paramsmImg = new LinearLayout.LayoutParams(114, 114);
            paramsmImg.setMargins(3, 10, 3, 3);
            paramsmText = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            paramsmText.setMargins(5, 5, 5, 5);
        } else if(height > 900 && height <= 1280){
            // A height of exactly 1280 lands here, since the test is "<= 1280", giving a 290 px
            // card and a 160 px square icon.
            paramsm = new LinearLayout.LayoutParams(MATCH_PARENT, 290);
            paramsm.setMargins(5, 5, 5, 5);
            paramsmImg = new LinearLayout.LayoutParams(160, 160);
            paramsmImg.setMargins(3, 12, 3, 3);
            paramsmText = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            paramsmText.setMargins(8, 8, 8, 8);
        }
        else if(height > 1280 && height <= 1520){
            paramsm = new LinearLayout.LayoutParams(MATCH_PARENT, 410);
            paramsm.setMargins(5, 5, 5, 5);
            paramsmImg = new LinearLayout.LayoutParams(220, 220);
            paramsmImg.setMargins(5, 15, 5, 5);
            paramsmText = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            paramsmText.setMargins(12, 12, 12, 12);
        }
        else if (height > 1520 && height <= 1980) {
            paramsm = new LinearLayout.LayoutParams(MATCH_PARENT, 450);
            paramsm.setMargins(5, 5, 5, 5);
            paramsmImg = new LinearLayout.LayoutParams(280, 280);
            paramsmImg.setMargins(5, 15, 5, 5);
            paramsmText = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            paramsmText.setMargins(12, 12, 12, 12);
        }
        else{
            // Any height above 1980 keeps the 280 px icon of the band below and only makes the
            // card taller, 480 px.
            paramsm = new LinearLayout.LayoutParams(MATCH_PARENT, 480);
            paramsm.setMargins(5, 5, 5, 5);
            paramsmImg = new LinearLayout.LayoutParams(280, 280);
            paramsmImg.setMargins(5, 15, 5, 5);
            paramsmText = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            paramsmText.setMargins(12, 12, 12, 12);
        }
        // Applies to the card's own layout params, centring it vertically within a LinearLayout
        // parent.
        paramsm.gravity = Gravity.CENTER_VERTICAL;
        cv.setClickable(true);
        cv.setFocusable(true);
        cv.setLayoutParams(paramsm);
        return new MoreAppsAdapter.ViewHolder(cv);

    }


    public void onBindViewHolder(MoreAppsAdapter.ViewHolder holder, final int position) {

        currentPost = homeList.get(position);
        // Cycles five colours down the list; for example position 7 gives 7 % 5 = 2, the third
        // colour, and position 10 gives 0 again.
        int colorIndex = position % 5;
        CardView card = (CardView) holder.itemView;

        if (colorIndex == 0) {
            card.setCardBackgroundColor(Color.parseColor("#2196f3"));
        } else if (colorIndex == 1) {
            card.setCardBackgroundColor(Color.parseColor("#673ab7"));
        } else if (colorIndex == 2) {
            card.setCardBackgroundColor(Color.parseColor("#ff5722"));
        } else if (colorIndex == 3) {
            card.setCardBackgroundColor(Color.parseColor("#e91e63"));
        } else if (colorIndex == 4) {
            card.setCardBackgroundColor(Color.parseColor("#4caf50"));
        } else {
            card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }



        // The name is parsed as HTML, so entities and simple tags are rendered instead of shown as
        // raw text.
        holder.TV_Title.setText(Html.fromHtml(currentPost.getApp_name()));


        // The placeholder is decoded from a base64 string on every bind and used both while the
        // icon loads and if loading fails.
        Bitmap loadingBitmap = BitmapCreater.images(MyUrls.loading);
        BitmapDrawable loading = new BitmapDrawable(activity.getResources(),loadingBitmap);
        Picasso.with(activity)
                .load(currentPost.getApp_icon())
                .placeholder(loading)
                .error(loading)
                .into(holder.imageView);
    }

    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return (homeList == null) ? 0 : homeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * This initializer runs after super(cv) and before the rest of the constructor body, so
         * the layout exists when the body configures it.
         */
        LinearLayout linearLayout = new LinearLayout(activity);
        ImageView imageView;
        TextView TV_Title;


        public ViewHolder(View cv) {
            super(cv);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearParams.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(linearParams);

            RelativeLayout imageLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            imageLayoutParams.addRule(RelativeLayout.RIGHT_OF);
            imageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            imageLayout.setLayoutParams(imageLayoutParams);

            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Sets gravity on the shared paramsmImg object, so each holder built after the same
            // onCreateViewHolder call sees the change.
            paramsmImg.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(paramsmImg);
            imageLayout.addView(imageView);

            RelativeLayout titleLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            titleLayoutParams.setMargins(3,0,3,8);
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            titleLayout.setLayoutParams(titleLayoutParams);

            TV_Title = new TextView(activity);
            // Adds the centring rule to the shared paramsmText instance that onCreateViewHolder
            // created for this holder.
            paramsmText.addRule(RelativeLayout.CENTER_IN_PARENT);
            TV_Title.setGravity(Gravity.CENTER);
            TV_Title.setTextColor(Color.parseColor("#FFFFFF"));
            TV_Title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            TV_Title.setSingleLine(false);
            TV_Title.setMaxLines(2);
            // The length filter cuts titles to 50 characters; anything still too long for two
            // lines ends with an ellipsis.
            TV_Title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            TV_Title.setEllipsize(TextUtils.TruncateAt.END);

            TV_Title.setLayoutParams(paramsmText);
            // These text-size bands use 800 and 1920 as limits, unlike the card bands: a height of
            // 850 gets the smallest card but 12.5 sp text. The float setTextSize is in sp.
            if (height <= 800) {
                TV_Title.setTextSize(11.5f);
            }
            else if(height > 800 && height <= 1280){
                TV_Title.setTextSize(12.5f);

            }else if (height > 1280 && height <= 1920) {
                TV_Title.setTextSize(13.0f);
            }
            else {
                TV_Title.setTextSize(13.0f);
            }
            titleLayout.addView(TV_Title);
            linearLayout.addView(imageLayout);
            linearLayout.addView(titleLayout);

            // Places the vertical image-then-title layout inside the adapter's current card, which
            // is the same view passed to super when the holder comes from onCreateViewHolder.
            MoreAppsAdapter.this.cv.addView(linearLayout);
        }
    }
}
