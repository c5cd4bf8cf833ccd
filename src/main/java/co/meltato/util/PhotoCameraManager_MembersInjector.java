/*
 * Dagger members injector that fills PhotoCameraManager's bitmapCacheProvider field from a
 * Provider. injectMembers rejects a null instance, and each injection calls get() on the provider
 * again.
 */
package co.meltato.util;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PhotoCameraManager_MembersInjector
    implements MembersInjector<PhotoCameraManager> {
  private final Provider<BitmapCacheProvider> bitmapCacheProvider;

  public PhotoCameraManager_MembersInjector(
      Provider<BitmapCacheProvider> bitmapCacheProvider) {
    this.bitmapCacheProvider = bitmapCacheProvider;
  }

  public static MembersInjector<PhotoCameraManager> create(
      Provider<BitmapCacheProvider> bitmapCacheProvider) {
    return new PhotoCameraManager_MembersInjector(bitmapCacheProvider);
  }

  @Override
  public void injectMembers(PhotoCameraManager instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.bitmapCacheProvider = bitmapCacheProvider.get();
  }

  public static void injectBitmapCacheProvider(
      PhotoCameraManager instance, Provider<BitmapCacheProvider> bitmapCacheProvider) {
    // Unlike injectMembers, this static form does no null check on instance.
    instance.bitmapCacheProvider = bitmapCacheProvider.get();
  }
}
