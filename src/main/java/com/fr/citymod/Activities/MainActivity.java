/*
 * Hosts the two lists in one container, the mods catalogue and the favourites. Each bottom button
 * swaps the container's fragment through showFragment, always with a fresh instance.
 */
package com.fr.citymod.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fr.citymod.Fragments.FavoriteModsFragment;
import com.fr.citymod.Fragments.ModsFragment;
import com.fr.citymod.R;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on a first start only, because after a recreation the fragment manager restores the
        // shown fragment itself, and adding one here would reset it to the catalogue.
        if (savedInstanceState == null) {
            showFragment(new ModsFragment());
        }
        findViewById(R.id.b_mods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new ModsFragment());
            }
        });
        findViewById(R.id.b_favorite_mods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new FavoriteModsFragment());
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // Replace drops whatever fragment the container holds, so a repeated tap rebuilds the
        // list.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
