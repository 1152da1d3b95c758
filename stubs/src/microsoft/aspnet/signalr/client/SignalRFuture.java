// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client, not served by
// any registry; it talks to the API stand-in server's /signalr hub):
// the result of an operation, done with a value or an error.
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SignalRFuture<V> implements Future<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile boolean cancelled;
    private V result;
    private Throwable error;
    private ErrorCallback onError;

    public void setResult(V value) {
        result = value;
        done.countDown();
    }

    public void triggerError(Throwable throwable) {
        error = throwable;
        done.countDown();
        ErrorCallback callback = onError;
        if (callback != null) callback.onError(throwable);
    }

    /** Calls the handler with the error, now if the future already failed, else when it fails. */
    public SignalRFuture<V> onError(ErrorCallback handler) {
        onError = handler;
        if (error != null) handler.onError(error);
        return this;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        done.countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return value();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return value();
    }

    private V value() throws ExecutionException {
        if (cancelled) {
            throw new java.util.concurrent.CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }
}
