/*
 * Adds a Dagger subcomponent that injects XmppService, and puts its factory into the class-keyed
 * injector map so a dispatching injector can find it by the service's class.
 */
package com.valdator.mchatmessenger.di.module;

import com.valdator.mchatmessenger.xmpp.XmppService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ServiceModule_ContributeXmppService.XmppServiceSubcomponent.class
)
public abstract class ServiceModule_ContributeXmppService {
  /**
   * The private constructor keeps the module from being instantiated, since Dagger reads only its
   * annotations.
   */
  private ServiceModule_ContributeXmppService() {}

  /**
   * Puts the injector factory into the multibound map under XmppService.class, the key the
   * dispatching injector looks up.
   */
  @Binds
  @IntoMap
  @ClassKey(XmppService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(XmppServiceSubcomponent.Factory builder);

  /**
   * Each XmppService injection runs in this subcomponent, which can use its parent component's
   * bindings.
   */
  @Subcomponent
  public interface XmppServiceSubcomponent extends AndroidInjector<XmppService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<XmppService> { }
  }
}
