/*
 * Shows one mod in detail. The Mod passed under the "skin" intent extra supplies pictures for a
 * swipeable pager, plus a title and description chosen by device language.
 */
package com.fr.citymod.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fr.citymod.Adapters.ImageAdapter;
import com.fr.citymod.Models.Mod;
import com.fr.citymod.R;

import java.util.Locale;

public class ShowModeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_mode);
        Mod mod = (Mod) getIntent().getSerializableExtra("skin");
        ViewPager viewPager = findViewById(R.id.s_view_pager);
        viewPager.setAdapter(new ImageAdapter(this, mod.getImages()));
        // Only the "ru" language code selects the Russian fields, and any other locale, e.g. "en"
        // or "uk", gets the default texts.
        boolean ru = Locale.getDefault().getLanguage().equals("ru");
        ((TextView) findViewById(R.id.s_name_mode)).setText(ru ? mod.getTitle_ru() : mod.getTitle_def());
        ((TextView) findViewById(R.id.s_des_mode)).setText(ru ? mod.getDesc_ru() : mod.getDesc_def());
    }
}
