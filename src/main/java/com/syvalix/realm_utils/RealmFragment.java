package com.syvalix.realm_utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

/**
 * A fragment that keeps the default Realm open for its life: {@link #realm} is opened in onCreate
 * and closed in onDestroy.
 */
public abstract class RealmFragment extends Fragment {

    protected Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
