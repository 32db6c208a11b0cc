/*
 * Adapts the BannerModel list to the banner library's pages. Each page gets a new full-size
 * SimpleDraweeView (a Fresco image view), and binding gives it the picture address.
 */
package app.shared.core.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.model.main.BannerModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.config.ApiUrls;

import java.util.List;

/**
 * Banner pages: one picture per banner, its url relative to the server base url.
 */
public class BannerImageAdapter extends BannerAdapter<BannerModel, BannerImageHolder> {

    /**
     * The context parameter is not kept; only the list is handed to the library.
     */
    public BannerImageAdapter(Context context, List<BannerModel> list) {
        super(list);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Center-crop fills the page and trims any overflow, so pictures of other proportions
        // leave no gaps.
        SimpleDraweeView imageView = new SimpleDraweeView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
        holder.imageView.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + data.getPictureUrl()));
    }
}
