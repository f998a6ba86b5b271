/*
 * Builds the favourites screen. It parses the whole mod catalogue from data.json in assets with
 * Gson, keeps only the mods whose default title is among the liked titles in DatabaseHelper, and
 * hands that filtered list to FavoriteModsAdpater. It also supplies the Scroll callback the
 * adapter calls after each unlike, which scrolls to the first visible row through the shared
 * LinearLayoutManager.
 */
package com.fr.citymod.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fr.citymod.Adapters.FavoriteModsAdpater;
import com.fr.citymod.Models.Mod;
import com.fr.citymod.R;
import com.fr.citymod.Utils.DatabaseHelper;
import com.fr.citymod.Utils.Scroll;
import com.fr.citymod.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoriteModsFragment extends Fragment {
    private RecyclerView recyclerView;
    private FavoriteModsAdpater favoriteModsAdpater;
    private DatabaseHelper databaseHelper;
    private Scroll scroll;
    private LinearLayoutManager linearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_mods, container, false);
        // Kept in a field because the Scroll callback reads the first visible position from it.
        linearLayout = new LinearLayoutManager(getContext());
        recyclerView = view.findViewById(R.id.recylcer_favorite_mods);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayout);
        String jsonString = Utils.getJsonFromAssets(getContext(), "data.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the generic List<Mod> type, so Gson builds Mod
        // objects for each JSON element.
        Type modsListType = new TypeToken<List<Mod>>() {
        }.getType();
        List<Mod> modsList = gson.fromJson(jsonString, modsListType);
        databaseHelper = new DatabaseHelper(getContext());
        ArrayList<String> titles = databaseHelper.getAllText();
        // A new ArrayList, so the adapter can remove rows from it when the user unlikes a mod.
        List<Mod> modsLiked = new ArrayList<>();
        // The favourites follow the order of data.json, not the order in which the mods were
        // liked.
        for (Mod elem : modsList) {
            if (titles.contains(elem.getTitle_def())) {
                modsLiked.add(elem);
            }
        }
        // keeps the list at its current position after an item is removed
        scroll = new Scroll() {
            @Override
            public void scroll() {
                recyclerView.scrollToPosition(linearLayout.findFirstVisibleItemPosition());
            }
        };
        favoriteModsAdpater = new FavoriteModsAdpater(getContext(), modsLiked, scroll);
        recyclerView.setAdapter(favoriteModsAdpater);
        return view;
    }
}
