/*
 * Delegates Glide's configuration hooks to a single MyAppGlideModule instance. Options, component
 * registration and the manifest-parsing choice all come from that delegate, while this class adds
 * an empty exclusion set and the factory that makes every RequestManager a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valdator.mchatmessenger.di.module.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's generated link to the program's {@link MyAppGlideModule}: Glide loads this class by name
 * and, through {@link GeneratedRequestManagerFactory}, hands out GlideRequests for GlideApp.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule;

  /**
   * The context is not used; the delegate is built once per instance, so every hook below talks to
   * the same object.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // Empty, so no module class is filtered out.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
