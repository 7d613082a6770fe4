package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.model.api.Mailbox;

import d.b.Factory;
import d.b.Preconditions;

import f.a.Provider;

import io.requery.p.b_2;

/**
 * Builds a MessageModel from the Mailbox API object and the database handle.
 */
public final class ModelModule_ProvideMessageModelFactory implements Factory<MessageModel> {
  private final ModelModule module;

  private final Provider<Mailbox> mailboxProvider;

  private final Provider<b_2<Object>> databaseProvider;

  public ModelModule_ProvideMessageModelFactory(
      ModelModule module,
      Provider<Mailbox> mailboxProvider,
      Provider<b_2<Object>> databaseProvider) {
    this.module = module;
    this.mailboxProvider = mailboxProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ModelModule_ProvideMessageModelFactory create(
      ModelModule module,
      Provider<Mailbox> mailboxProvider,
      Provider<b_2<Object>> databaseProvider) {
    return new ModelModule_ProvideMessageModelFactory(module, mailboxProvider, databaseProvider);
  }

  /**
   * The module method may not return null here; the check sits between it and the caller.
   */
  public static MessageModel proxyProvideMessageModel(
      ModelModule instance, Mailbox mailbox, b_2<Object> database) {
    return Preconditions.checkNotNull(
        instance.provideMessageModel(mailbox, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageModel get() {
    // Mailbox is fetched before the database, following argument order.
    return proxyProvideMessageModel(module, mailboxProvider.get(), databaseProvider.get());
  }
}
