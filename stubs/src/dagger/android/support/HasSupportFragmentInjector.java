// Stand-in for dagger-android-support's HasSupportFragmentInjector typed on AndroidX's Fragment.
// No published dagger-android-support has this interface on androidx (apps got it from Jetifier).
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
