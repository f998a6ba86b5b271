/*
 * Lists every mod from the catalogue with a like toggle. The constructor loads the liked titles
 * from DatabaseHelper into favList, and each bind checks that list to choose the filled or empty
 * heart, so binding a row needs no database query. A heart tap writes the change to the database
 * first and then reloads favList from it, which keeps the in-memory list in step with the stored
 * likes. A row tap opens ShowModeActivity with the Mod as the "skin" extra. Thumbnails come from
 * each mod's first image in the assets images folder, and texts follow the device language.
 */
package com.fr.citymod.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fr.citymod.Activities.ShowModeActivity;
import com.fr.citymod.Models.Mod;
import com.fr.citymod.R;
import com.fr.citymod.Utils.DatabaseHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ViewHolder> {
    private List<Mod> modeList;
    private Context mContext;
    /**
     * Snapshot of the liked default titles; after each toggle it is replaced with a fresh list
     * from the database rather than edited in place.
     */
    private List<String> favList;
    private DatabaseHelper databaseHelper;

    public ModeAdapter(Context context, List<Mod> modsModels) {
        modeList = modsModels;
        mContext = context;
        databaseHelper = new DatabaseHelper(mContext);
        favList = databaseHelper.getAllText();
    }

    @Override
    public ModeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mod, parent, false);
        ModeAdapter.ViewHolder viewHolder = new ModeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ModeAdapter.ViewHolder holder, final int position) {
        Mod mod = modeList.get(position);
        // Expects each mod to have at least one image; the first one's file name is looked up
        // under images/ in assets.
        try (InputStream inputStream = mContext.getAssets().open("images/" + mod.getImages().get(0).getImage())) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            holder.image.setImageBitmap(bitmap);
        } catch (IOException e) {
            // missing asset: leave the image unset
        }
        // A Russian locale selects the _ru texts; any other language code, for example "fr", uses
        // the default ones.
        if (Locale.getDefault().getLanguage().equals("ru")) {
            holder.name.setText(mod.getTitle_ru());
            holder.des.setText(mod.getDesc_ru());
        } else {
            holder.name.setText(mod.getTitle_def());
            holder.des.setText(mod.getDesc_def());
        }
        // Both branches set the icon because a recycled row may still show the previous mod's
        // heart.
        if (favList.contains(mod.getTitle_def())) {
            holder.like.setImageResource(R.drawable.like);
        } else {
            holder.like.setImageResource(R.drawable.unlike);
        }
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current favList, not the icon, decides the direction: a liked title is
                // deleted and an unliked one is added.
                if (favList.contains(mod.getTitle_def())) {
                    holder.like.setImageResource(R.drawable.unlike);
                    // The database changes before the reload so getAllText returns the new state;
                    // for example, unliking "Bus" leaves the reloaded list without "Bus".
                    databaseHelper.deleteLiked(mod.getTitle_def());
                    favList.clear();
                    favList = databaseHelper.getAllText();
                } else {
                    holder.like.setImageResource(R.drawable.like);
                    databaseHelper.addText(mod.getTitle_def());
                    favList.clear();
                    favList = databaseHelper.getAllText();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowModeActivity.class);
                intent.putExtra("skin", mod);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modeList.size();
    }

    /**
     * Holds the four views of item_mod, found once per row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView like;
        ImageView image;
        TextView name;
        TextView des;

        public ViewHolder(View view) {
            super(view);
            like = (ImageView) view.findViewById(R.id.r_like_mode);
            image = (ImageView) view.findViewById(R.id.r_image_mode);
            name = (TextView) view.findViewById(R.id.r_name_mode);
            des = (TextView) view.findViewById(R.id.r_des_mode);
        }
    }
}
