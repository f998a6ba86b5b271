/*
 * Shows the liked mods as a RecyclerView list and lets the user unlike them in place. Each row
 * loads the mod's first image from the assets folder, picks Russian or default title and
 * description from the device language, and shows the filled heart when DatabaseHelper reports the
 * default title as liked. Tapping a row opens ShowModeActivity with the Mod as the "skin" extra.
 * Tapping the heart deletes the like from the database, drops the row from the shared list,
 * refreshes every row and then calls the Scroll callback supplied by the owning fragment.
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
import com.fr.citymod.Utils.Scroll;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class FavoriteModsAdpater extends RecyclerView.Adapter<FavoriteModsAdpater.ViewHolder> {
    /**
     * Backing list shared with the caller; the unlike handler removes items from it directly, so
     * it has to be a mutable list.
     */
    private List<Mod> modsList;
    private Context mContext;
    /**
     * Callback run after each removal so the owner can restore the scroll position.
     */
    private Scroll scroll;
    private DatabaseHelper databaseHelper;

    public FavoriteModsAdpater(Context context, List<Mod> modsModels, Scroll scroll) {
        modsList = modsModels;
        mContext = context;
        this.scroll = scroll;
        // One helper per adapter, used both to read like state while binding and to delete likes
        // on tap.
        databaseHelper = new DatabaseHelper(context);
    }

    @Override
    public FavoriteModsAdpater.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mod, parent, false);
        FavoriteModsAdpater.ViewHolder viewHolder = new FavoriteModsAdpater.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FavoriteModsAdpater.ViewHolder holder, final int position) {
        Mod mod = modsList.get(position);
        // Expects each mod to have at least one image; only the first is used as the thumbnail,
        // and its file name is looked up under images/ in assets.
        try (InputStream inputStream = mContext.getAssets().open("images/" + mod.getImages().get(0).getImage())) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            holder.image_mode.setImageBitmap(bitmap);
        } catch (IOException e) {
            // missing asset: leave the image unset
        }
        // Likes are keyed by the default-language title, so the lookup works the same whatever
        // language is shown.
        if (databaseHelper.checkLiked(mod.getTitle_def())) {
            holder.like.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like));
        }
        // Only a Russian locale switches to the _ru fields; any other language, for example "de",
        // falls back to the default texts.
        if (Locale.getDefault().getLanguage().equals("ru")) {
            holder.name_mode.setText(mod.getTitle_ru());
            holder.des_mode.setText(mod.getDesc_ru());
        } else {
            holder.name_mode.setText(mod.getTitle_def());
            holder.des_mode.setText(mod.getDesc_def());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowModeActivity.class);
                // The whole Mod travels as an extra, so Mod has to be Serializable or Parcelable
                // for putExtra to accept it.
                intent.putExtra("skin", mod);
                mContext.startActivity(intent);
            }
        });
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                databaseHelper.deleteLiked(mod.getTitle_def());
                holder.like.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unlike));
                // position is the value captured at bind time; notifyDataSetChanged then rebinds
                // every row, so later rows get their shifted positions and fresh listeners.
                modsList.remove(position);
                notifyDataSetChanged();
                // Runs after the refresh so the owner scrolls against the updated list.
                scroll.scroll();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modsList.size();
    }

    /**
     * Finds the four views of item_mod once per row so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_mode;
        ImageView like;
        TextView name_mode;
        TextView des_mode;

        public ViewHolder(View view) {
            super(view);
            image_mode = (ImageView) view.findViewById(R.id.r_image_mode);
            like = (ImageView) view.findViewById(R.id.r_like_mode);
            name_mode = (TextView) view.findViewById(R.id.r_name_mode);
            des_mode = (TextView) view.findViewById(R.id.r_des_mode);

        }
    }
}
