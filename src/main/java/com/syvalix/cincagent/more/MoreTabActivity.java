/*
 * Hosts the More tab. On first creation only, onCreate titles the screen and puts a MoreFragment
 * into the moreTabFrame container. j returns the injected fragment injector, and the up button
 * behaves like back.
 */
package com.syvalix.cincagent.more;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.BaseActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.more.ui.MoreFragment;

import f.c.a_2;
import f.c.c_2;

import javax.inject.Inject;

public class MoreTabActivity extends BaseActivity implements f.c.h.b {

    MoreFragment moreFragment;
    @Inject c_2<Fragment> fragmentInjector;

    @Override
    public f.c.b<Fragment> j() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        a_2.a(this);

        super.onCreate(savedInstanceState);

        this.setTitle("More");
        getSupportActionBar();

        // After recreation from saved state the fragment manager restores the earlier fragment, so
        // adding one here would stack a duplicate; moreFragment stays null in that case.
        if (savedInstanceState == null) {
            moreFragment = new MoreFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.b(R.id.moreTabFrame, moreFragment);
            transaction.a();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_misc;
    }

    @Override
    public int getMenuItemId() {
        return R.id.action_more;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up button acts as back, but the item is still passed on to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
