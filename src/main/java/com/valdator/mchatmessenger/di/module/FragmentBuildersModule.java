/*
 * Registers an Android injector for TabNewsFragment; ActivityModule installs this module into
 * MainActivity's subcomponent.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.ui.fragment.TabNewsFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class FragmentBuildersModule {
    @ContributesAndroidInjector
    abstract TabNewsFragment contributeTabNewsFragment();
}
