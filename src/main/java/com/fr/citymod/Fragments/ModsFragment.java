/*
 * Builds the full mod list screen. It parses every Mod from data.json in assets with Gson and
 * gives the list to ModeAdapter, which reads like state from the database and handles likes and
 * navigation itself.
 */
package com.fr.citymod.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fr.citymod.Adapters.ModeAdapter;
import com.fr.citymod.Models.Mod;
import com.fr.citymod.R;
import com.fr.citymod.Utils.DatabaseHelper;
import com.fr.citymod.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ModsFragment extends Fragment {
    private RecyclerView recyclerView;
    private ModeAdapter modsAdapter;
    private List<String> favList;
    private DatabaseHelper databaseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mods, container, false);
        recyclerView = view.findViewById(R.id.recylcer_mods);
        recyclerView.setHasFixedSize(true);
        // setHasFixedSize tells RecyclerView that changes to the adapter's content do not change
        // the size of the list view itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        databaseHelper = new DatabaseHelper(getContext());
        this.favList = new ArrayList<>();
        favList = databaseHelper.getAllText();
        String jsonString = Utils.getJsonFromAssets(getContext(), "data.json");
        Gson gson = new Gson();
        // TypeToken keeps the generic List<Mod> type so Gson maps each JSON element to a Mod.
        Type modsListType = new TypeToken<List<Mod>>() {
        }.getType();
        List<Mod> modsList = gson.fromJson(jsonString, modsListType);
        // Passes the whole catalogue; ModeAdapter loads the liked titles from the database on its
        // own.
        modsAdapter = new ModeAdapter(getContext(), modsList);
        recyclerView.setAdapter(modsAdapter);
        return view;
    }
}
