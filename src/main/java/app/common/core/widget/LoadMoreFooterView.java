/*
 * Supplies the footer of a paged list to the adapter's load-more machinery. It inflates one layout
 * and returns one child view of it for each load state: loading, complete, end and failed. The
 * base class decides which state is current.
 */
package app.common.core.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevex.ysb.R;

/**
 * The footer of paged lists: loading, ready for more, no more, or failed (tap to retry).
 */
public class LoadMoreFooterView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the list adds the footer itself; attaching it here as well
        // would add it twice.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more_footer, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Each id below must exist in view_load_more_footer, because every getter looks its view
        // up in the view returned above.
        return holder.getView(R.id.load_more_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_fail);
    }
}
