/*
 * Creates a MessageModel from a Mailbox API object and the ReactiveEntityStore by delegating to
 * ModelModule.provideMessageModel. The factory only stores the module and two providers. get()
 * resolves both on each call, and the static proxy rejects a null result with a
 * NullPointerException.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.model.api.Mailbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideMessageModelFactory implements Factory<MessageModel> {
  private final ModelModule module;

  /**
   * Resolved lazily in get(), so if this provider builds a new Mailbox each time, every requested
   * MessageModel receives a fresh one.
   */
  private final Provider<Mailbox> mailboxProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  public ModelModule_ProvideMessageModelFactory(
      ModelModule module,
      Provider<Mailbox> mailboxProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    this.module = module;
    this.mailboxProvider = mailboxProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ModelModule_ProvideMessageModelFactory create(
      ModelModule module,
      Provider<Mailbox> mailboxProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    return new ModelModule_ProvideMessageModelFactory(module, mailboxProvider, databaseProvider);
  }

  public static MessageModel proxyProvideMessageModel(
      ModelModule instance, Mailbox mailbox, ReactiveEntityStore<Object> database) {
    return Preconditions.checkNotNull(
        instance.provideMessageModel(mailbox, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageModel get() {
    // The Mailbox is fetched before the store, and both go straight to the proxy without checks.
    return proxyProvideMessageModel(module, mailboxProvider.get(), databaseProvider.get());
  }
}
