package com.zennora.open.data.wknet.http;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Delivers results and errors to a request's listener on the thread of the given Handler.
 */
final class WkResponseDelivery {
    /**
     * Used for posting responses, typically to the main thread.
     */
    private final Executor mResponsePoster;

    /**
     * Creates a new response delivery interface.
     *
     * @param handler {@link Handler} to post responses on
     */
    WkResponseDelivery(final Handler handler) {
        // Make an Executor that just wraps the handler.
        mResponsePoster = new Executor() {
            @Override
            public void execute(Runnable command) {
                // handler.post returns false when the handler's looper is quitting; the response
                // is then not delivered.
                handler.post(command);
            }
        };
    }

    public void postError(WkRequest request, Throwable error) {
        // Only an HttpException supplies a code; every other failure is delivered with -1 and no
        // errMsg.
        int httpCode = -1;
        if (error instanceof HttpException) {
            final HttpException e = (HttpException) error;
            httpCode = e.httpCode;
        }
        mResponsePoster.execute(new ResponseDeliveryRunnable(request, WkResponse.error(httpCode, error)));
    }

    public void postResponse(WkRequest request, WkResponse response) {
        mResponsePoster.execute(new ResponseDeliveryRunnable(request, response));
    }

    /**
     * A Runnable used for delivering network responses to a listener on the
     * main thread.
     */
    @SuppressWarnings("rawtypes")
    private static class ResponseDeliveryRunnable implements Runnable {
        private final WkRequest mRequest;
        private final WkResponse mResponse;

        /**
         * Creates a new runnable used for delivering responses.
         *
         * @param request  The request to handle the response for.
         * @param response The response to deliver.
         */
        ResponseDeliveryRunnable(final WkRequest request, final WkResponse response) {
            mRequest = request;
            mResponse = response;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            WkResponseListener listener = mRequest.listener;
            // With no listener, the response is dropped.
            if (null != listener) {
                listener.onResult(mResponse);
            }
        }
    }
}
