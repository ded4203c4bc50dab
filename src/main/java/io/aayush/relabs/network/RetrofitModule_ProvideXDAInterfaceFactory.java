/*
 * Supplies an XDAInterface to Dagger's object graph. Each get() call asks the injected Provider
 * for an OkHttpClient and passes it to RetrofitModule.INSTANCE.provideXDAInterface, and the result
 * goes through Preconditions.checkNotNullFromProvides before it is returned.
 */
package io.aayush.relabs.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideXDAInterfaceFactory implements Factory<XDAInterface> {
    /**
     * The client is only pulled from this Provider when get() runs, not when the factory is
     * constructed.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitModule_ProvideXDAInterfaceFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override // javax.inject.Provider
    public XDAInterface get() {
        return provideXDAInterface(this.okHttpClientProvider.get());
    }

    public static RetrofitModule_ProvideXDAInterfaceFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitModule_ProvideXDAInterfaceFactory(okHttpClientProvider);
    }

    /**
     * Static, so a caller that already holds a client can get the interface without a factory
     * instance; a null from the module throws rather than being returned.
     */
    public static XDAInterface provideXDAInterface(OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideXDAInterface(okHttpClient));
    }
}
