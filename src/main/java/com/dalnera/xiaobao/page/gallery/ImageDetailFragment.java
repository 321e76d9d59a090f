package com.dalnera.xiaobao.page.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One page of ImagePagerActivity: a single picture, loaded by the image loader with the options
 * that ImagePagerActivity set up. A tap shows or hides the activity's action bar.
 */
public class ImageDetailFragment extends Fragment {

    private static final String IMAGE_URL = "url";

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ((ImagePagerActivity) getActivity()).showActions();
            }
        });
        ImageLoader.getInstance().displayImage(getArguments().getString(IMAGE_URL), image);
        return image;
    }
}
