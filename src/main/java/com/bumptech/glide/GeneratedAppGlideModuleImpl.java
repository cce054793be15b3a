/*
 * Connects Glide's startup to the app's AppNameGlideModule. The constructor creates one module
 * instance, and Glide's option, component and manifest-parsing callbacks are each forwarded to it
 * unchanged. Glide gets its request managers through the factory returned here, so they come out
 * as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import com.talvarex.views.architecture.AppNameGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * Generated form (Glide's annotation processor output for AppNameGlideModule), written by hand:
 * Glide finds this class by name, applies the app's module and builds GlideRequests through
 * {@link GeneratedRequestManagerFactory}.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * The single module instance that every forwarded call reaches.
   */
  private final AppNameGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new AppNameGlideModule();
    // The discovery message is printed only when the "Glide" log tag is enabled at debug level.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.talvarex.views.architecture.AppNameGlideModule");
    }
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
    // Nothing is excluded, so when manifest parsing is on, every module listed in the manifest is
    // kept.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
