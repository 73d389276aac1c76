/*
 * Inflates activity_main and resolves its views once, in the private constructor, so the fields
 * are final and a binding can only come from inflate. findViewById returns null for an id the
 * layout lacks. If this class and the layout disagree, the field is then null, and the failure
 * surfaces only where it is first used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.belnotix.counter.calculator.denomination.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.activity_main: the tabs, the pager, the banner row and the drawer.
 */
public final class ActivityMainBinding {
    public final View root;
    public final DrawerLayout drawerLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout adLayout;
    public final FrameLayout adContainer;
    public final ImageButton menuButton;
    public final SwitchCompat nightSwitch;
    public final TextView settingsEntry;
    public final TextView historyEntry;

    /**
     * Each lookup searches root itself and all of its descendants.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        this.drawerLayout = root.findViewById(R.id.drawer_layout);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.adLayout = root.findViewById(R.id.ad_layout);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.menuButton = root.findViewById(R.id.menu_button);
        this.nightSwitch = root.findViewById(R.id.night_switch);
        this.settingsEntry = root.findViewById(R.id.settings_entry);
        this.historyEntry = root.findViewById(R.id.history_entry);
    }

    /**
     * Inflated with no parent and attachToRoot false. The caller must install root, for example as
     * the activity's content view, before any of these views appear on screen.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
