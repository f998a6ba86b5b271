/*
 * Pages through a mod's images in a ViewPager, with one inflated item_image view per page.
 * instantiateItem loads the file named by each Image from the assets images folder, adds the view
 * to the container and returns that same view as the page key. Because the key is the view,
 * isViewFromObject compares the view with the key, and destroyItem removes the page by casting the
 * key back to a View.
 */
package com.fr.citymod.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fr.citymod.Models.Image;
import com.fr.citymod.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ImageAdapter extends PagerAdapter {
    private List<Image> imagesList;
    private Context context;
    private LayoutInflater layoutInflater;

    public ImageAdapter(Context context, List<Image> imagesList) {
        this.context = context;
        this.imagesList = imagesList;
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key and the page view are the same object, so equality of the two decides the
        // match.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched again for every page; the field only keeps the latest one.
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_image, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.s_image_mode);
        // If the asset cannot be opened, the page is still added, just without a bitmap.
        try (InputStream inputStream = context.getAssets().open("images/" + imagesList.get(position).getImage())){
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            // missing asset: leave the image unset
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
