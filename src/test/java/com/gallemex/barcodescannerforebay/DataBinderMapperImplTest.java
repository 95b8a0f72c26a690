/*
 * Inflates every layout in LAYOUTS through DataBindingUtil after switching Robolectric's resource
 * qualifiers, and checks that the binding produced is exactly the expected class for that variant.
 * Several layouts appear more than once, so the qualifier alone decides which generated binding
 * must come out.
 */
package com.gallemex.barcodescannerforebay;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.nornebex.amazonbarcodescanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.layout.binding.*;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** Each layout the mapper maps, in each qualifier variant, and the binding it must give. */
    private static final Object[][] LAYOUTS = {
            {"", R.layout.additem_act, CollapsingImageBinding.class},
            {"land", R.layout.additem_act, CollapsingImageAltBinding.class},
            {"sw480dp-land", R.layout.additem_act, CollapsingImageSw480dpLandBinding.class},
            {"", R.layout.additem_frag, FragmentContainerBinding.class},
            {"", R.layout.api_frag, StateProgressBarBinding.class},
            {"", R.layout.item, ItemListItemBinding.class},
            {"", R.layout.items_act, ActivityMainBindingImpl.class},
            {"sw480dp", R.layout.items_act, ActivityMainSw480dpBindingImpl.class},
            {"", R.layout.items_frag, ItemsFragBindingImpl.class},
            {"", R.layout.scan_act, MainContentBindingImpl.class},
            {"", R.layout.scan_frag, binding.ScanFragBindingImpl.class},
            {"", R.layout.settings_act, binding.SettingsActBinding.class},
            {"", R.layout.statistics_act, binding.StatisticsActBinding.class},
            {"", R.layout.statistics_frag, binding.StatisticsFragBinding.class},
            {"", R.layout.viewpager_frag, ItemTabsBinding.class},
            {"land", R.layout.viewpager_frag, ItemTabsAltBinding.class},
            {"", R.layout.viewpager_item, WebViewBinding.class},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        // Each row is qualifiers, layout id, expected class; qualifiers are set before the themed
        // context and inflater are built, so they read that variant's resources.
        for (Object[] layout : LAYOUTS) {
            RuntimeEnvironment.setQualifiers((String) layout[0]);
            LayoutInflater inflater = LayoutInflater.from(
                    new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
            // No parent and attach set to false, so the binding's root stays detached.
            Object binding = DataBindingUtil.inflate(inflater, (int) layout[1], null, false);
            // The message carries qualifier and layout id, so a failing row can be told apart from
            // rows sharing the same layout.
            assertEquals(layout[0] + " " + layout[1], layout[2], binding.getClass());
        }
    }
}
