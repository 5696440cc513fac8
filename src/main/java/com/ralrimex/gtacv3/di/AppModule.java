/*
 * Puts LoginViewModel into the multibound ViewModel map under its class key; @Binds adds no
 * factory code, so Dagger builds it through its @Inject constructor.
 */
package com.ralrimex.gtacv3.di;

import androidx.lifecycle.ViewModel;

import com.ralrimex.gtacv3.ui.login.LoginViewModel;
import com.caltetor.core.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * The app shell's own bindings: its view model.
 */
@Module
public abstract class AppModule {
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);
}
