package app.core;

import androidx.lifecycle.ViewModel;

/** The AndroidX lifecycle {@code ViewModel} under the name its subclasses extend. */
public abstract class ViewModelBase extends ViewModel {
}
