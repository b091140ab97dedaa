/*
 * Shows a list of DataBean entries as full-size banner images. onCreateHolder builds a
 * match-parent, center-cropped ImageView and wraps it in an ImageHolder. onBindView then sets that
 * view's picture from the entry's image resource id.
 */
package com.cydelor.zclient.lync.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydelor.zclient.lync.bean.DataBean;
import com.cydelor.zclient.lync.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class NewlyncBannerImagesAdapter extends BannerAdapter {
   
    public NewlyncBannerImagesAdapter(List list) {
        super(list);
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        // Holder and data arrive as plain Objects, so both are cast here, and the list given to
        // the constructor must hold DataBean entries.
        ImageHolder imageHolder = (ImageHolder) holder;
        DataBean dataBean = (DataBean) data;
        imageHolder.imageView.setImageResource(dataBean.imageRes);
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }
}
