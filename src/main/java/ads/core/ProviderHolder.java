/*
 * Holds one shared ProviderFactory, created when the class loads, and returns
 * ProviderImpl.INSTANCE as the provider.
 */
package ads.core;

public final class ProviderHolder {
  public static final ProviderFactory DEFAULT = new ProviderFactoryImpl();

  public static ProviderInterface getProvider() {
    return ProviderImpl.INSTANCE;
  }
}
