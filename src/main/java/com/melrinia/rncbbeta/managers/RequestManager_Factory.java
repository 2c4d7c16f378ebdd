/*
 * Builds RequestManager objects for Dagger from five providers: one for AppDataManager and four
 * for Retrofit clients. Each get() asks every provider for a value and passes the results to
 * newInstance in the fixed constructor order. The factory keeps no built RequestManager, so each
 * get() gives a new one.
 */
package com.melrinia.rncbbeta.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RequestManager_Factory implements Factory<RequestManager> {
  private final Provider<AppDataManager> appDataManagerProvider;

  /**
   * All four Retrofit providers have the same type, so only their position tells them apart. If
   * two constructor arguments were swapped, the code would still compile but RequestManager would
   * get the wrong client.
   */
  private final Provider<Retrofit> melriniaRetrofitProvider;

  private final Provider<Retrofit> supportRetrofitProvider;

  private final Provider<Retrofit> isimpleRetrofitProvider;

  private final Provider<Retrofit> mockerRetrofitProvider;

  public RequestManager_Factory(
      Provider<AppDataManager> appDataManagerProvider,
      Provider<Retrofit> melriniaRetrofitProvider,
      Provider<Retrofit> supportRetrofitProvider,
      Provider<Retrofit> isimpleRetrofitProvider,
      Provider<Retrofit> mockerRetrofitProvider) {
    this.appDataManagerProvider = appDataManagerProvider;
    this.melriniaRetrofitProvider = melriniaRetrofitProvider;
    this.supportRetrofitProvider = supportRetrofitProvider;
    this.isimpleRetrofitProvider = isimpleRetrofitProvider;
    this.mockerRetrofitProvider = mockerRetrofitProvider;
  }

  @Override
  public RequestManager get() {
    // The provider get() calls run in argument order, and any failure in one of them ends this
    // call before a RequestManager is built.
    return newInstance(appDataManagerProvider.get(), melriniaRetrofitProvider.get(), supportRetrofitProvider.get(), isimpleRetrofitProvider.get(), mockerRetrofitProvider.get());
  }

  public static RequestManager_Factory create(
      Provider<AppDataManager> appDataManagerProvider,
      Provider<Retrofit> melriniaRetrofitProvider,
      Provider<Retrofit> supportRetrofitProvider,
      Provider<Retrofit> isimpleRetrofitProvider,
      Provider<Retrofit> mockerRetrofitProvider) {
    // Argument order must match the constructor above, since the compiler cannot tell the Retrofit
    // providers apart.
    return new RequestManager_Factory(appDataManagerProvider, melriniaRetrofitProvider, supportRetrofitProvider, isimpleRetrofitProvider, mockerRetrofitProvider);
  }

  /**
   * The four Retrofit parameters must follow the RequestManager constructor's order exactly, since
   * their types give no check.
   */
  public static RequestManager newInstance(AppDataManager appDataManager, Retrofit melriniaRetrofit,
      Retrofit supportRetrofit, Retrofit isimpleRetrofit, Retrofit mockerRetrofit) {
    return new RequestManager(appDataManager, melriniaRetrofit, supportRetrofit, isimpleRetrofit, mockerRetrofit);
  }
}
