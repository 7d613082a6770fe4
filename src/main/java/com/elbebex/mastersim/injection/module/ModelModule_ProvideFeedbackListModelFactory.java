/*
 * Produces a FeedbackListModel on demand from two API objects (FeedbackList and FeedbackDetail)
 * and the entity store. It resolves the three providers on each get() and forwards the values to
 * ModelModule.provideFeedbackListModel. The result is checked for null before it is returned.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.api.FeedbackDetail;
import com.elbebex.mastersim.model.api.FeedbackList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

/**
 * Unlike most factories here, this one feeds a model that CacheModel does not take as input.
 */
public final class ModelModule_ProvideFeedbackListModelFactory implements Factory<FeedbackListModel> {
    private final ModelModule module;
    private final Provider<FeedbackList> feedbackListProvider;
    private final Provider<FeedbackDetail> feedbackDetailProvider;
    /**
     * Queried last, after both API objects, because it is the final argument in get().
     */
    private final Provider<ReactiveEntityStore<Object>> databaseProvider;

    public ModelModule_ProvideFeedbackListModelFactory(ModelModule module,
                                                       Provider<FeedbackList> feedbackListProvider,
                                                       Provider<FeedbackDetail> feedbackDetailProvider,
                                                       Provider<ReactiveEntityStore<Object>> databaseProvider) {
        this.module = module;
        this.feedbackListProvider = feedbackListProvider;
        this.feedbackDetailProvider = feedbackDetailProvider;
        this.databaseProvider = databaseProvider;
    }

    public static ModelModule_ProvideFeedbackListModelFactory create(ModelModule module,
                                                    Provider<FeedbackList> feedbackListProvider,
                                                    Provider<FeedbackDetail> feedbackDetailProvider,
                                                    Provider<ReactiveEntityStore<Object>> databaseProvider) {
        // Static shorthand for the constructor, taking the four arguments in the same order.
        return new ModelModule_ProvideFeedbackListModelFactory(module, feedbackListProvider, feedbackDetailProvider, databaseProvider);
    }

    /**
     * Proxies {@link ModelModule#provideFeedbackListModel(FeedbackList, FeedbackDetail, ReactiveEntityStore)}.
     */
    public static FeedbackListModel proxyProvideFeedbackListModel(ModelModule instance,
                                                                  FeedbackList feedbackList,
                                                                  FeedbackDetail feedbackDetail,
                                                                  ReactiveEntityStore<Object> database) {
        // The two API objects and the store reach the module unchanged. A null result throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideFeedbackListModel(feedbackList, feedbackDetail, database),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FeedbackListModel get() {
        // The providers are queried in order (list, detail, store), and a failure in any of them
        // prevents the module method from running.
        return proxyProvideFeedbackListModel(module, feedbackListProvider.get(), feedbackDetailProvider.get(),
                databaseProvider.get());
    }
}
